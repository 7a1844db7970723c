// Part of the Cognito stand-in: the signed-up users of every CognitoUserPool in the process, in place of the Cognito service.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

/**
 * Maps each user id to the SHA-256 of its password. With the system property
 * birdun.cognito.users naming a file, the users are read from it at first use and written to it
 * at every sign-up, so they outlive the process.
 */
final class UserStore {
    static final String FILE_PROPERTY = "birdun.cognito.users";

    private static Properties users;

    private UserStore() {
    }

    static synchronized void signUp(String userId, String password) throws Exception {
        if (userId == null || userId.isEmpty() || password == null || password.isEmpty()) {
            throw new Exception("A user id and a password are required.");
        }
        if (users().containsKey(userId)) {
            throw new Exception("User already exists.");
        }
        users().setProperty(userId, hash(password));
        String file = System.getProperty(FILE_PROPERTY);
        if (file != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                users().store(out, "Cognito stand-in users: user id = SHA-256 of the password");
            }
        }
    }

    static synchronized void checkPassword(String userId, String password) throws Exception {
        String stored = userId == null ? null : users().getProperty(userId);
        if (stored == null) {
            throw new Exception("User does not exist.");
        }
        if (password == null || !stored.equals(hash(password))) {
            throw new Exception("Incorrect username or password.");
        }
    }

    private static Properties users() throws IOException {
        if (users == null) {
            Properties loaded = new Properties();
            String file = System.getProperty(FILE_PROPERTY);
            if (file != null && new File(file).exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    loaded.load(in);
                }
            }
            users = loaded;
        }
        return users;
    }

    private static String hash(String password) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
