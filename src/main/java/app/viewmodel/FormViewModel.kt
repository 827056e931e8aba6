package app.viewmodel

import androidx.databinding.ObservableField

/**
 * Bound views update when a field's value changes through set(). Replacing a var with a new
 * ObservableField is not observed, because this class sends no change notification.
 */
class FormViewModel {
    val textA = ObservableField<String>()
    val textB = ObservableField<String>()
    var textC = ObservableField<String>()
    var textD: ObservableField<String> = ObservableField()
    var textE = ObservableField<String>()
    var textF = ObservableField<String>()
    var textG = ObservableField<String>()
    var textH = ObservableField<String>()
    var textI = ObservableField<String>()
    var textJ = ObservableField<String>()
    var textK = ObservableField<String>()
    var textL = ObservableField<String>()
    var textM = ObservableField<String>()
    var textN = ObservableField<String>()
    var textO = ObservableField<String>()
    var textP = ObservableField<String>()
    var textQ = ObservableField<String>()
    var textR = ObservableField<String>()
    var textS = ObservableField<String>()
}
