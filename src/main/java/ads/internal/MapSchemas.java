/*
 * Holds two MapSchema instances. The lite one is always constructed. The full one is created
 * reflectively at class load and is null when that class is missing or cannot be instantiated.
 */
package ads.internal;

/**
 * Schemas for map fields.
 */
public final class MapSchemas {

  public static final MapSchema fullMapSchema = loadSchemaForFullRuntime();
  public static final MapSchema liteMapSchema = new MapSchema();

  /**
   * Load the full schema if possible.
   */
  private static MapSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }

}
