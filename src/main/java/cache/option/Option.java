/*
 * Typed option with a non-empty string key, an optional default value and an Updater that feeds
 * key bytes and a value into a MessageDigest. Options caches the key's bytes in keyBytes and calls
 * the updater when building a disk cache key. Both static factories use EMPTY_UPDATER, so their
 * options add nothing to the digest.
 */
package cache.option;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * An option is identified by its key alone; defaultValue is the value that Options returns when it
 * holds no entry for this key.
 */
public final class Option<T> {
	/**
	 * A single shared no-op updater, cast unchecked to each T by the factories.
	 */
	public static final Updater<Object> EMPTY_UPDATER =
			new Updater<Object>() {
				@Override
				public void update(
						byte[] keyBytes,
						Object value,
						MessageDigest messageDigest) {
				}
			};

	public interface Updater<T> {

		void update(
				byte[] keyBytes, T value, MessageDigest messageDigest);
	}

	public final String key;
	public final T defaultValue;
	public final Updater<T> updater;
	/**
	 * Filled lazily by Options; volatile so that other threads see the cached array.
	 */
	public volatile byte[] keyBytes;

	public static <T> Option<T> withKey(String key) {
		return new Option<>(key, null, (Updater<T>) EMPTY_UPDATER);
	}

	public static <T> Option<T> withKeyAndValue(String key, T value) {
		return new Option<>(key, value, (Updater<T>) EMPTY_UPDATER);
	}

	public Option(String key, T value, Updater<T> updater) {
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		this.key = key;
		this.defaultValue = value;
		this.updater = updater;
	}

	@Override
	public String toString() {
		return "Option{"
				+ "key='"
				+ key
				+ '\''
				+ '}';
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Option) {
			Option<?> other = (Option<?>) o;
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
