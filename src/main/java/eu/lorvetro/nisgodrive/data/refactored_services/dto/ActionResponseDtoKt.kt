/*
 * Round-trips string lists through one comma-joined string; getImages extracts each DTO's imageUrl
 * in order.
 */
@file:JvmName("ActionResponseDtoKt")

package eu.lorvetro.nisgodrive.data.refactored_services.dto

fun String.getActionList(): List<String> = this.split(",")

fun List<ActionResponseDto>.getImages(): List<String> = map { it.imageUrl }

fun List<String>.toSavingString(): String = joinToString(separator = ",")
