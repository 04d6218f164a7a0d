/*
 * Factory of Resource values that also builds a Glide DataFetcher from given Options.
 */
package cache.option;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;

public interface DataFetcherFactory<T> extends Factory<Resource<T>> {

    DataFetcher createFetcher(Options options);
}
