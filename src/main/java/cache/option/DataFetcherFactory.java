package cache.option;

import cache.engine.Resource;

public interface DataFetcherFactory<T> extends Factory<Resource<T>> {

    /**
     * Returns a DataFetcher built from the given options.
     */
    DataFetcher createFetcher(Options dataModel);
}
