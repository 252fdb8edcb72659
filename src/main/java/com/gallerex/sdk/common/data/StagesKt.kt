@file:JvmName("StagesKt")

package com.gallerex.sdk.common.data

import java.util.EnumSet

// Collects the countries into an EnumSet
internal fun Array<out Country>.toEnumSet(): EnumSet<Country> =
    EnumSet.noneOf(Country::class.java).also { set -> forEach { set.add(it) } }
