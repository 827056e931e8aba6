/*
 * Holds a message and a cmd string and is passed on through SimpleViewModel.errorLiveData; it
 * extends no Throwable.
 */
package com.quasanix.jiyuncustomer.model.bean

class CustomException(var message : String? ,var cmd :String ){
}
