package com.belnetia.question_jszg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;

import com.belnetia.question_jszg.ui.fragment.CurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.belnetia.question_jszg.utils.Tools;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 and the app's requests are sent to
 * it through the api.base setting that MainApplication reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0);
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("polyv.base", server.baseUrl());
    }

    @Before
    public void resetSession() {
        Tools.TOKEN = "";
        Tools.isTourist = false;
        // The event bus and the tab fragments are process-wide singletons; each test is a new
        // process start, so activities left by earlier tests neither hear events nor hold tabs.
        for (Class<?> type : new Class<?>[]{EventBus.class, QuestionHomeFragment.class, CurriculumFragment.class,
                VIPQuestionBankFragment.class, QuestionMineFragment.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** Signs the seeded user with this id in, as a stored token from an earlier run. */
    protected static String signIn(int userId) {
        String token = server.store.newToken(server.store.find("users", "id", String.valueOf(userId)));
        Tools.saveToken(token);
        return token;
    }

    /** The next activity the app started whose class is the given one, skipping others. */
    protected static Intent nextStarted(Class<?> activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock going on, until the condition holds, as replies arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
