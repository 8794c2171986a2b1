// Stand-in for koin-androidx-viewmodel 1.0 (not served): view models resolved from the global context and kept in
// the owner's ViewModelStore (sharedViewModel: the activity's) through AndroidX's ViewModelProvider.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.standalone.StandAloneContext

@Suppress("UNCHECKED_CAST")
fun <T : Any> LifecycleOwner.viewModelByClass(clazz: KClass<T>, key: String? = null, name: String? = null,
                                              from: (() -> ViewModelStoreOwner)? = null,
                                              parameters: () -> r.a.a.e.a = r.a.a.e.b.a): Lazy<T> = lazy {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.koinContext.a.b(r.a.a.a.g(name ?: "", clazz, null, parameters))
    }
    val provider = ViewModelProvider(from?.invoke() ?: this as ViewModelStoreOwner, factory)
    val modelClass = clazz.java as Class<ViewModel>
    (if (key != null) provider.get(key, modelClass) else provider.get(modelClass)) as T
}

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(key: String? = null, name: String? = null,
                                                         noinline parameters: () -> r.a.a.e.a = r.a.a.e.b.a): Lazy<T> =
    viewModelByClass(T::class, key, name, null, parameters)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(name: String? = null,
                                                         noinline parameters: () -> r.a.a.e.a = r.a.a.e.b.a): Lazy<T> =
    viewModelByClass(T::class, null, name, { requireActivity() }, parameters)
