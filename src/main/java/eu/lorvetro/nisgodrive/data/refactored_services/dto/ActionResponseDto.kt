/*
 * Holds one action's image URL, which stays reassignable after construction.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto

data class ActionResponseDto(var imageUrl: String)
