package jp.co.jalvonex.birdun;

import com.google.protobuf.GeneratedMessageLite;

public final class BirdunStore extends
        GeneratedMessageLite<BirdunStore, BirdunStore.Builder> implements
        BirdunStoreOrBuilder {
    private BirdunStore() {
    }
    public static final int NOTIFICATIONPERMISSIONREQUESTEDTIMESTAMP_FIELD_NUMBER = 1;
    private com.google.protobuf.Timestamp notificationPermissionRequestedTimestamp_;
    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    @java.lang.Override
    public boolean hasNotificationPermissionRequestedTimestamp() {
        return notificationPermissionRequestedTimestamp_ != null;
    }
    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getNotificationPermissionRequestedTimestamp() {
        return notificationPermissionRequestedTimestamp_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : notificationPermissionRequestedTimestamp_;
    }
    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    private void setNotificationPermissionRequestedTimestamp(com.google.protobuf.Timestamp value) {
        value.getClass();
        notificationPermissionRequestedTimestamp_ = value;
    }
    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    private void mergeNotificationPermissionRequestedTimestamp(com.google.protobuf.Timestamp value) {
        value.getClass();
        if (notificationPermissionRequestedTimestamp_ != null &&
                notificationPermissionRequestedTimestamp_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            notificationPermissionRequestedTimestamp_ =
                    com.google.protobuf.Timestamp.newBuilder(notificationPermissionRequestedTimestamp_).mergeFrom(value).buildPartial();
        } else {
            notificationPermissionRequestedTimestamp_ = value;
        }
    }
    /**
     * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
     */
    private void clearNotificationPermissionRequestedTimestamp() {  notificationPermissionRequestedTimestamp_ = null;
    }

    public static BirdunStore parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BirdunStore parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BirdunStore parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BirdunStore parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BirdunStore parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BirdunStore parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BirdunStore parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BirdunStore parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BirdunStore parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BirdunStore parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BirdunStore parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BirdunStore parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BirdunStore prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BirdunStore}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BirdunStore, Builder> implements
            // @@protoc_insertion_point(builder_implements:BirdunStore)
            BirdunStoreOrBuilder {
        // Construct using jp.co.jalvonex.birdun.BirdunStore.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
         */
        @java.lang.Override
        public boolean hasNotificationPermissionRequestedTimestamp() {
            return instance.hasNotificationPermissionRequestedTimestamp();
        }
        /**
         * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.Timestamp getNotificationPermissionRequestedTimestamp() {
            return instance.getNotificationPermissionRequestedTimestamp();
        }
        /**
         * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
         */
        public Builder setNotificationPermissionRequestedTimestamp(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.setNotificationPermissionRequestedTimestamp(value);
            return this;
            }
        /**
         * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
         */
        public Builder setNotificationPermissionRequestedTimestamp(
                    com.google.protobuf.Timestamp.Builder builderForValue) {
                copyOnWrite();
                instance.setNotificationPermissionRequestedTimestamp(builderForValue.build());
                return this;
            }
        /**
         * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
         */
        public Builder mergeNotificationPermissionRequestedTimestamp(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.mergeNotificationPermissionRequestedTimestamp(value);
            return this;
            }
        /**
         * <code>optional .google.protobuf.Timestamp notificationPermissionRequestedTimestamp = 1;</code>
         */
        public Builder clearNotificationPermissionRequestedTimestamp() {  copyOnWrite();
            instance.clearNotificationPermissionRequestedTimestamp();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:BirdunStore)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BirdunStore();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "notificationPermissionRequestedTimestamp_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BirdunStore> parser = PARSER;
                if (parser == null) {
                    synchronized (BirdunStore.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BirdunStore>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:BirdunStore)
    private static final BirdunStore DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BirdunStore();
        GeneratedMessageLite.registerDefaultInstance(
                BirdunStore.class, DEFAULT_INSTANCE);
    }

    public static BirdunStore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BirdunStore> PARSER;

    public static com.google.protobuf.Parser<BirdunStore> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
