/*
 * Lets a base screen build its ViewModel without being told the class, by reading it from the
 * generic type that the concrete screen declares.
 */
package app.util

import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.base.SimpleViewModel
import java.lang.reflect.ParameterizedType

/**
 * Finds a screen's ViewModel class: the first type argument of its generic base class.
 */
object ViewModelUtils {

    fun <VM : SimpleViewModel> getViewModelClass(activity: BaseActivty<VM, *>): Class<VM>? =
        findFirstTypeArgument(activity.javaClass)

    fun <VM : SimpleViewModel> getViewModelClass(fragment: BaseFragment<VM, *>): Class<VM>? =
        findFirstTypeArgument(fragment.javaClass)

    @Suppress("UNCHECKED_CAST")
    private fun <VM> findFirstTypeArgument(screenClass: Class<*>): Class<VM>? {
        var type: Class<*>? = screenClass
        // Walking up skips bases whose first argument is a type variable or not a SimpleViewModel,
        // so a generic middle base still resolves; null means no ancestor names a concrete one.
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val argument = superType.actualTypeArguments[0]
                if (argument is Class<*> && SimpleViewModel::class.java.isAssignableFrom(argument)) {
                    return argument as Class<VM>
                }
            }
            type = type.superclass
        }
        return null
    }
}
