/*
 * Offers a static hook that adds no extensions to the given registry.
 */
package jp.co.jalvonex.birdun;

public final class Store {
  private Store() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
