/*
 * Glide Key holding Option-to-value entries in a SimpleArrayMap. getValue falls back to the
 * option's default when there is no entry. The digest contribution walks the entries in map order
 * and passes each option's key bytes and value to that option's updater.
 */
package cache.option;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;

public final class Options implements Key {
	public final SimpleArrayMap<Option<?>, Object> values = new SimpleArrayMap<>();

	@SuppressWarnings("unchecked")
	public <T> T getValue(Option<T> option) {
		// containsKey tells a stored null apart from an absent entry, so a stored null is returned
		// rather than the default.
		return (T) (values.containsKey(option) ? values.getOrDefault(option, null) : option.defaultValue);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		for (int i = 0; i < values.size(); i++) {
			updateDiskCacheKey(
					(Option<?>) values.keyAt(i),
					values.valueAt(i),
					messageDigest);
		}
	}

	@Override
	public String toString() {
		return "Options{" + "values=" + values + '}';
	}

	public void putAll(Options other) {
		values.putAll(other.values);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Options) {
			Options other = (Options) o;
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@SuppressWarnings("unchecked")
	private static <T> void updateDiskCacheKey(
			Option<T> option, Object value, MessageDigest messageDigest) {
		// The key bytes are computed once and then kept on the option.
		if (option.keyBytes == null) {
			option.keyBytes = option.key.getBytes(Key.CHARSET);
		}
		option.updater.update(option.keyBytes, (T) value, messageDigest);
	}
}
