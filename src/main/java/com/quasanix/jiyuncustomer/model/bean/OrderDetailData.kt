/*
 * Holds one order's details as immutable values. Amounts, weights and counts are kept as strings,
 * and status flags as Ints. Cars, fees, cargo items, load and unload addresses and status nodes
 * are held in nested lists. The outer class and each nested class implement Serializable, so the
 * whole object graph can go through Java serialization.
 */
package com.quasanix.jiyuncustomer.model.bean

import java.io.Serializable

/**
 * As a data class, equals and hashCode cover every constructor field, and the lists are compared
 * element by element.
 */
data class OrderDetailData(
        val id: Long,
        val cars: List<Car>,
        val contract: String,
        val contractCar: String,
        val contractTel: String,
        val createTime: String,
        val fees: List<Fee>,
        val items: List<Item>,
        val loads: List<Load>,
        val nodes: List<Node>,
        val note: String,
        val orderCode: String,
        val price: String,
        val status: Int,
        val statusDesc: String,
        val totalNum: String,
        val totalPrice: String,
        val totalWeight: String,
        val transportContractPath: String,
        val totalAdvanceFee: String,
        val receiveTotalPrice: String,
        val returnBillWeight: String,
        val confirmReceipt: Int,
        val unloads: List<Unload>
): Serializable {
        /**
         * Serializing the outer object also writes these list elements. Each nested class must
         * therefore stay Serializable, or a NotSerializableException is thrown.
         */
        data class Unload(
            val address: String,
            val districts: String
        ): Serializable

        data class Load(
                val address: String,
                val districts: String
        ): Serializable

        /**
         * Nested classes declared without inner hold no reference to an OrderDetailData.
         * Serializing one alone does not pull in the outer order.
         */
        data class Node(
                val createTime: String,
                val id: Int,
                val status: Int,
                val url: String
        ): Serializable

        data class Fee(
                val feeName: String,
                val price: String,
                val totalPrice: String
        ): Serializable

        data class Car(
                val carNum: String,
                val driverName: String,
                val driverTel: String,
                val status: Int,
                val id: Long
        ): Serializable

        data class Item(
                val breed: String,
                val num: String,
                val weight: String
        ): Serializable
}
