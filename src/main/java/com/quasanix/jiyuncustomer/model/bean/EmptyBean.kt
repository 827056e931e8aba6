/*
 * Class with no members, usable as a type argument where no payload is expected.
 */
package com.quasanix.jiyuncustomer.model.bean

class EmptyBean
