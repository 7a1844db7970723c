/*
 * Declares read access to one optional Timestamp field, implemented by both the BirdunStore
 * message and its Builder.
 */
package jp.co.jalvonex.birdun;

/**
 * Check the has-method to tell an unset field apart, because the getter then returns the default
 * Timestamp.
 */
public interface BirdunStoreOrBuilder extends
        // @@protoc_insertion_point(interface_extends:BirdunStore)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    boolean hasNotificationPermissionRequestedTimestamp();
    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    com.google.protobuf.Timestamp getNotificationPermissionRequestedTimestamp();
}
