/*
 * Robolectric tests that drive MainActivity from launch to the menu or to an error or update
 * dialog, checking navigation, dialogs, started intents, stored credentials and what the backend
 * received. Each test starts the backend, seeds state in SharedPreferencesManager, the Cognito
 * pool, the app's DataStore, a system property or the default time zone, then launches the
 * activity. It then polls with TestApp.waitFor until a navigation destination or a showing dialog
 * appears. All of that state lives for the whole process, so tearDown puts the DataStore,
 * property, zone and backend back before the next test runs.
 */
package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.core.DataStore;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.google.protobuf.Timestamp;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.UnaryOperator;

import jp.co.jalvonex.birdun.database.BirdunDataStoreKt;
import jp.co.jalvonex.birdun.databinding.FragmentTutorialBinding;
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment;
import jp.co.jalvonex.birdun.dialog.LoadingDialogFragment;
import jp.co.jalvonex.birdun.service.BirdunFirebaseMessagingService;
import jp.co.jalvonex.birdun.stub.BackendStub;
import jp.co.jalvonex.birdun.util.SharedPreferencesManager;
import jp.co.jalvonex.birdun.util.TimestampHandler;
import jp.co.jalvonex.birdun.viewModel.BirdunViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

/**
 * Launch with a stored account, first-run tutorial and sign-up, the update prompt and the
 * notification permission requests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndSignUpTest {
    /**
     * Tag of the dialogs the sign-up page shows in its own child fragment manager;
     * SPLASH_DIALOG_TAG is looked up in the child manager of the fragment on screen instead.
     */
    private static final String SIGN_UP_DIALOG_TAG = "TutorialSignUpFragment";
    private static final String SPLASH_DIALOG_TAG = "SplashActivity";
    /**
     * Read once when the class loads, before any test changes it, so tearDown can restore it after
     * the test that switches to Los Angeles.
     */
    private static final TimeZone DEFAULT_ZONE = TimeZone.getDefault();

    @After
    public void tearDown() throws Exception {
        // An unchanged update through updateStore returns only once DataStore has run the updates
        // queued before it. So an update the app started during the test finishes before
        // Robolectric drops the main looper's queue.
        updateStore(store -> store);
        System.clearProperty("birdun.remoteConfig");
        TimeZone.setDefault(DEFAULT_ZONE);
        // Runs after every test, so the backend is up again even when a test stopped it and failed
        // before restarting it.
        TestApp.startBackend();
    }

    @Test
    public void firstLaunchSignsUpThroughTheTutorialAndOpensTheMenu() throws Exception {
        TestApp.startBackend();
        // A push token given to the messaging service before launch; sign-up must send it, as the
        // deviceToken check below shows.
        Robolectric.buildService(BirdunFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
        MainActivity activity = TestApp.launch().get();

        TestApp.waitFor("tutorial", () -> TestApp.destination(activity) == R.id.tutorialFragment, 10_000);
        FragmentTutorialBinding tutorial = DataBindingUtil.getBinding(TestApp.shown(activity).requireView());
        // Four tabs: the three pages goThroughTutorial moves through with next buttons, then the
        // sign-up page.
        assertEquals(4, tutorial.indicator.getTabCount());
        tutorial.termsAndPrivacyPolicyView.findViewById(R.id.terms_of_service_button).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://storage.example/app-bucket/terms.html"), terms.getData());
        // The session extra marks the intent as a Custom Tab, not a plain browser view.
        assertTrue(terms.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        Fragment signUpPage = goThroughTutorial(activity);
        signUpPage.requireView().findViewById(R.id.start_button).performClick();
        TestApp.idle();

        // The notification permission is requested as part of pressing start, before the app
        // reaches the menu.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
        TestApp.waitFor("menu", () -> TestApp.destination(activity) == R.id.menuFragment, 20_000);

        // Sign-up stores a user id and password for later launches; fetchUser then checks the
        // record the backend saved.
        String userId = SharedPreferencesManager.INSTANCE.getUserId();
        assertNotNull(userId);
        assertNotNull(SharedPreferencesManager.INSTANCE.getPassword());
        JSONObject user = fetchUser(userId);
        assertEquals("push-token-1", user.getString("deviceToken"));
        assertEquals(Locale.getDefault().getCountry(), user.getString("regionCode"));
        assertEquals(Locale.getDefault().getLanguage(), user.getString("languageCode"));
        assertEquals("Android", user.getString("os"));
        // Sign-up also records today as the day notifications were last requested, which the
        // 30-day check in the last test reads.
        assertEquals(LocalDate.now(), notificationRequestedDay());
    }

    @Test
    public void secondLaunchOpensTheMenuAndSignsInAgainOnlyWhenTheTokenIsAnHourOld() throws Exception {
        TestApp.startBackend();
        String userId = UUID.randomUUID().toString();
        registerInCognito(userId, "password-1");
        // A 59-minute-old token stays below the hour, so the first launch must keep "old-token".
        storeAccount(userId, "password-1", 59);

        ActivityController<MainActivity> first = TestApp.launch();
        TestApp.waitFor("menu", () -> TestApp.destination(first.get()) == R.id.menuFragment, 10_000);
        assertEquals("old-token", SharedPreferencesManager.INSTANCE.getToken());
        // The first activity is destroyed so the second launch starts from scratch with the same
        // stored preferences.
        first.pause().stop().destroy();

        // At exactly 60 minutes the second launch must replace the token and stamp a fresh update
        // time.
        SharedPreferencesManager.INSTANCE.setTokenUpdatedDate(ZonedDateTime.now().minusMinutes(60));
        MainActivity second = TestApp.launch().get();
        TestApp.waitFor("menu", () -> TestApp.destination(second) == R.id.menuFragment, 10_000);
        assertNotEquals("old-token", SharedPreferencesManager.INSTANCE.getToken());
        assertTrue(SharedPreferencesManager.INSTANCE.getTokenUpdatedDate().isAfter(ZonedDateTime.now().minusMinutes(1)));
    }

    @Test
    public void refusedSignInShowsTheErrorDialogWhoseRetrySignsInAfterTheWait() throws Exception {
        TestApp.startBackend();
        // Stored credentials the sign-in stand-in refuses (it has no such user yet), token two hours old.
        String userId = UUID.randomUUID().toString();
        // At 120 minutes the token is past the hour, so launch must sign in, and that sign-in
        // fails for the unregistered user.
        storeAccount(userId, "password-1", 120);

        MainActivity activity = TestApp.launch().get();
        // The error dialog belongs to the splash fragment's child manager; dialog returns null
        // until it is actually showing.
        TestApp.waitFor("error dialog", () -> dialog(TestApp.shown(activity), SPLASH_DIALOG_TAG) != null, 10_000);
        DialogFragment errorDialog = dialog(TestApp.shown(activity), SPLASH_DIALOG_TAG);
        assertEquals(activity.getString(R.string.error_network_message),
                ((TextView) errorDialog.requireDialog().findViewById(android.R.id.message)).getText().toString());

        // Once the sign-in service accepts the account, the retry signs in again after the wait.
        registerInCognito(userId, "password-1");
        ((AlertDialog) errorDialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Right after retry the app is still on the splash with the progress bar visible, so the
        // new sign-in waits first; the menu check allows 30 seconds for that.
        TestApp.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(R.id.splashFragment, TestApp.destination(activity));

        TestApp.waitFor("menu", () -> TestApp.destination(activity) == R.id.menuFragment, 30_000);
        // The retry keeps the stored user and only the token changes.
        assertEquals(userId, SharedPreferencesManager.INSTANCE.getUserId());
        assertNotEquals("old-token", SharedPreferencesManager.INSTANCE.getToken());
    }

    @Test
    public void signUpWithTheServerStoppedShowsTheErrorAndSucceedsOnceItIsBack() throws Exception {
        TestApp.startBackend();
        MainActivity activity = TestApp.launch().get();
        Fragment signUpPage = goThroughTutorial(activity);

        // The greedy pattern keeps the digits between the last colon and the following slash, so a
        // base URL ending in ":8080/" gives 8080. The backend is later restarted on that port
        // because the app keeps using the same base URL.
        int port = Integer.parseInt(System.getProperty("birdun.api.baseUrl").replaceAll(".*:(\\d+)/.*", "$1"));
        // With the backend stopped, pressing start must fail and show the error dialog rather than
        // navigate.
        BackendStub.stop();
        signUpPage.requireView().findViewById(R.id.start_button).performClick();
        TestApp.waitFor("error dialog", () -> dialog(signUpPage, SIGN_UP_DIALOG_TAG) instanceof AlertDialogFragment, 10_000);
        ((AlertDialog) dialog(signUpPage, SIGN_UP_DIALOG_TAG).requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failed sign-up leaves no user id stored, so the next press starts a new sign-up.
        assertNull(SharedPreferencesManager.INSTANCE.getUserId());

        BackendStub.start(port);
        signUpPage.requireView().findViewById(R.id.start_button).performClick();
        TestApp.idle();
        // While the second sign-up runs, the same tag holds a loading dialog in place of the error
        // dialog.
        assertTrue(dialog(signUpPage, SIGN_UP_DIALOG_TAG) instanceof LoadingDialogFragment);
        TestApp.waitFor("menu", () -> TestApp.destination(activity) == R.id.menuFragment, 30_000);
        // The backend returns the user under the id the app stored, confirming sign-up reached it.
        assertEquals(SharedPreferencesManager.INSTANCE.getUserId(), fetchUser(SharedPreferencesManager.INSTANCE.getUserId()).getString("id"));
    }

    @Test
    public void remoteMinimumVersionAboveOwnShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        TestApp.startBackend();
        // The app reads its remote config from the file the birdun.remoteConfig property names;
        // tearDown clears the property again.
        File remote = File.createTempFile("remote-config", ".properties");
        try (FileWriter out = new FileWriter(remote)) {
            // 5.10.0 is above 5.2.1 when compared as numbers.
            out.write("min_ver_android=5.10.0\n");
        }
        System.setProperty("birdun.remoteConfig", remote.getAbsolutePath());
        // The package manager gets an activity for the store intent, so an activity resolves when
        // the update dialog opens it.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.jalvonex.birdun"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.app";
        storeApp.activityInfo.name = "store.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);

        MainActivity activity = TestApp.launch().get();
        TestApp.waitFor("update dialog", () -> dialog(TestApp.shown(activity), AlertDialogFragment.Companion.getTAG()) != null, 10_000);
        AlertDialog updateDialog = (AlertDialog) dialog(TestApp.shown(activity), AlertDialogFragment.Companion.getTAG()).requireDialog();
        assertEquals(activity.getString(R.string.request_new_version),
                ((TextView) updateDialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button must start the store intent and leave the app on the splash rather
        // than continue to the menu.
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(store.getData(), started.getData());
        assertEquals(R.id.splashFragment, TestApp.destination(activity));
    }

    @Test
    public void menuAsksAgainForNotificationsWhenTheLastRequestIs30DaysOld() throws Exception {
        // West of UTC, where a day stored as midnight UTC would read back as the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        // The account is stored with a zero-minute token, so launch goes to the menu without
        // signing in again.
        TestApp.startBackend();
        String userId = UUID.randomUUID().toString();
        registerInCognito(userId, "password-1");
        storeAccount(userId, "password-1", 0);

        // 29 days since the last request is under the limit, so the first launch must not ask.
        storeNotificationRequestedDay(LocalDate.now().minusDays(29));
        ActivityController<MainActivity> first = TestApp.launch();
        TestApp.waitFor("menu", () -> TestApp.destination(first.get()) == R.id.menuFragment, 10_000);
        BirdunViewModel menuStore = new ViewModelProvider(TestApp.shown(first.get())).get(BirdunViewModel.class);
        // Waits until the menu's view model has read the store, so the null check below comes
        // after the menu has seen the stored day.
        TestApp.waitFor("store read by the menu", () -> menuStore.getBirdunStore().getValue() != null, 5_000);
        assertNull(shadowOf(first.get()).getLastRequestedPermission());
        first.pause().stop().destroy();

        // 30 days reaches the limit, so the second launch must request the permission and store
        // today as the new day.
        storeNotificationRequestedDay(LocalDate.now().minusDays(30));
        MainActivity second = TestApp.launch().get();
        TestApp.waitFor("menu", () -> TestApp.destination(second) == R.id.menuFragment, 10_000);
        TestApp.waitFor("permission request", () -> shadowOf(second).getLastRequestedPermission() != null, 5_000);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
        TestApp.waitFor("stored request day", () -> LocalDate.now().equals(notificationRequestedDay()), 5_000);
    }

    /** Waits for the tutorial, presses each page's next button and returns the sign-up page. */
    private static Fragment goThroughTutorial(MainActivity activity) throws InterruptedException {
        TestApp.waitFor("tutorial", () -> TestApp.destination(activity) == R.id.tutorialFragment, 10_000);
        Fragment tutorial = TestApp.shown(activity);
        ViewPager2 pager = tutorial.requireView().findViewById(R.id.view_pager);
        // Positions 0 to 2 each have a next button; each press must move the pager on by one
        // before the next page is used.
        for (int position = 0; position < 3; position++) {
            // A final copy of the loop index for the lambdas below.
            int page = position;
            // Pages are created lazily, so the fragment and its view may appear only after the
            // pager settles.
            TestApp.waitFor("page " + page, () -> page(tutorial, page) != null && page(tutorial, page).getView() != null, 5_000);
            page(tutorial, page).requireView().findViewById(R.id.next_button).performClick();
            TestApp.waitFor("page " + (page + 1), () -> pager.getCurrentItem() == page + 1, 5_000);
        }
        TestApp.waitFor("sign-up page", () -> page(tutorial, 3) != null && page(tutorial, 3).getView() != null, 5_000);
        return page(tutorial, 3);
    }

    private static Fragment page(Fragment tutorial, int position) {
        // FragmentStateAdapter tags each page "f" followed by its item id, which is the position
        // unless the adapter overrides it.
        return tutorial.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Returns null unless the fragment under the tag is a DialogFragment whose dialog is showing,
     * so a dismissed dialog still held by the manager does not count.
     */
    private static DialogFragment dialog(Fragment owner, String tag) {
        Fragment found = owner.getChildFragmentManager().findFragmentByTag(tag);
        return found instanceof DialogFragment && ((DialogFragment) found).getDialog() != null
                && ((DialogFragment) found).getDialog().isShowing() ? (DialogFragment) found : null;
    }

    /** What a former run left: the credentials and a token saved the given minutes ago. */
    private static void storeAccount(String userId, String password, long tokenAgeMinutes) {
        // Writes straight to the preferences the app reads at launch; the token value is only
        // compared against later.
        SharedPreferencesManager.INSTANCE.setUserId(userId);
        SharedPreferencesManager.INSTANCE.setPassword(password);
        SharedPreferencesManager.INSTANCE.setToken("old-token");
        SharedPreferencesManager.INSTANCE.setTokenUpdatedDate(ZonedDateTime.now().minusMinutes(tokenAgeMinutes));
    }

    private static void registerInCognito(String userId, String password) throws InterruptedException {
        // A one-element array lets the anonymous handler set a flag that the waitFor lambda can
        // read.
        boolean[] done = new boolean[1];
        new CognitoUserPool(RuntimeEnvironment.getApplication(), "pool", "client", "secret", Regions.AP_NORTHEAST_1)
                .signUpInBackground(userId, password, new CognitoUserAttributes(), null, new SignUpHandler() {
                    @Override
                    public void onSuccess(CognitoUser user, SignUpResult result) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        throw new AssertionError(e);
                    }
                });
        // Blocks until the sign-up callback reports success, for up to five seconds.
        TestApp.waitFor("cognito sign-up", () -> done[0], 5_000);
    }

    private static DataStore<BirdunStore> dataStore() {
        // The app's own DataStore for this application, shared by the test and the app for the
        // whole process.
        return BirdunDataStoreKt.getDataStore(RuntimeEnvironment.getApplication());
    }

    private static void storeNotificationRequestedDay(LocalDate day) throws Exception {
        // The day goes through TimestampHandler here and comes back through it in
        // notificationRequestedDay, so the Los Angeles test checks that the stored day survives
        // the round trip unchanged.
        Timestamp timestamp = new TimestampHandler().convert(day);
        updateStore(store -> store.toBuilder().setNotificationPermissionRequestedTimestamp(timestamp).build());
    }

    /**
     * Updated from another thread while the main looper runs: an update the app started before
     * (the menu's, say) changes the store on the main thread and finishes first. Robolectric drops
     * what is queued there when a test ends, which would leave the process-wide DataStore waiting.
     */
    private static void updateStore(UnaryOperator<BirdunStore> change) throws Exception {
        // A separate thread runs the blocking update, so the main thread stays free for the app's
        // own queued update to finish first.
        ExecutorService writer = Executors.newSingleThreadExecutor();
        Future<?> written = writer.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dataStore().updateData((store, c) -> change.apply(store), continuation)));
        // Polls through TestApp.waitFor rather than blocking on get, so the main looper keeps
        // running while the update waits its turn.
        TestApp.waitFor("the store updated", written::isDone, 10_000);
        writer.shutdown();
        // Rethrows, wrapped in an ExecutionException, any failure the update raised on the writer
        // thread.
        written.get();
    }

    private static LocalDate notificationRequestedDay() {
        BirdunStore store;
        try {
            // Takes the first value the data flow emits, which is the store as currently saved.
            store = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(dataStore().getData(), continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Converts back to a LocalDate for comparison with LocalDate.now() in the default zone.
        return new TimestampHandler().convert(store.getNotificationPermissionRequestedTimestamp());
    }

    /** GET users?userId on the backend stand-in, with the token the app stored. */
    private static JSONObject fetchUser(String userId) throws Exception {
        // The id goes into the query unescaped; the ids used here are UUIDs or ids the app stored.
        URL url = new URL(System.getProperty("birdun.api.baseUrl") + "users?userId=" + userId);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The request sends the token the app stored, so it also checks that this token is
        // accepted.
        connection.setRequestProperty("Authorization", SharedPreferencesManager.INSTANCE.getToken());
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The body is a JSON array; the first element is taken as the user.
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
        }
    }
}
