/*
 * Implements ConfirmDialog.ConfirmListener with empty cancel and confirm handlers, so neither
 * button triggers any further action.
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import app.ui.dialog.ConfirmDialog

internal class ConfirmCallback : ConfirmDialog.ConfirmListener {
    override fun onCancel() {

    }

    override fun onConfirm() {

    }

}
