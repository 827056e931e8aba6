/*
 * Event payload pairing a name with an optional value of any type.
 */
package com.quasanix.jiyuncustomer.model.event

class EventBusEvent(var eventName: String, var value:Any?)
