/*
 * Boots the application under Robolectric and checks what its startup leaves behind: the
 * application object is MyHomeApplication, its notification channel exists, and every definition
 * of every module in AppModules.allModules yields an object of its declared primary type.
 */
package com.talrarix.myhome;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import app.di.AppModules;
import com.talrarix.myhome.prod.R;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.standalone.StandAloneContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01: the app starts from its manifest and every definition of its modules resolves. */
@RunWith(RobolectricTestRunner.class)
public class J01StartTest {

    @Test
    public void appStartsAndEveryDefinitionResolves() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyHomeApplication);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for an id that no channel was created under, so a
        // non-null result shows that the application's startup registered the channel.
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.notification_channel_id)));

        r.a.a.c koin = StandAloneContext.koinContext;
        for (Function1<r.a.a.c, r.a.c.a.a> module : AppModules.allModules) {
            for (r.a.c.b.b<?> definition : module.invoke(koin).a_4) {
                Object bean = koin.a.b(new r.a.a.a.g(definition.name, definition.primaryType, null, r.a.a.e.b.a));
                // The message names the definition's name and type, so a failing run points at the
                // binding that gave no object or an object of another type. getJavaClass turns the
                // Kotlin class into a Java Class for isInstance.
                assertTrue(definition.name + " " + definition.primaryType,
                        JvmClassMappingKt.getJavaClass(definition.primaryType).isInstance(bean));
            }
        }
    }
}
