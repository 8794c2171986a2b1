package app.notification.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrarix.myhome.ui.main.MainActivitySub
import org.jetbrains.anko.intentFor

/**
 * The intent that opens [destination] in activity [T] with the navigation arguments [args] (an
 * Args class with toBundle()).
 */
inline fun <reified A : Any, reified T : Activity> Activity.start(destination: MainActivitySub.Destination, args: A): Intent =
    intentFor<T>("direction" to destination, "bundle" to args.javaClass.getMethod("toBundle").invoke(args) as Bundle)
