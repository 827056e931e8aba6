/*
 * An exception describing how a page should show an error: a view type, a message, whether to show
 * an error state, and an optional dialog title.
 */
package app.network.exception

/**
 * Description: 页面异常
 */
class ViewErrorException : Exception {
    var errorViewType: Int = 0
    var errorMsg: String?
    var isShowErrorState: Boolean = false
    var dialogTitle: String? = null

    constructor(errorViewType: Int, errorMsg: String?, isShowErrorState: Boolean) {
        this.errorViewType = errorViewType
        this.errorMsg = errorMsg
        this.isShowErrorState = isShowErrorState
    }

    /**
     * Works like the three-argument constructor and also sets the dialog title, which otherwise
     * stays null.
     */
    constructor(
        errorViewType: Int,
        errorMsg: String?,
        isShowErrorState: Boolean,
        dialogTitle: String?
    ) {
        this.errorViewType = errorViewType
        this.errorMsg = errorMsg
        this.isShowErrorState = isShowErrorState
        this.dialogTitle = dialogTitle
    }
}
