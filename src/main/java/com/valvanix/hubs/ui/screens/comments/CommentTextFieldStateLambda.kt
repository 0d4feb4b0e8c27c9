/*
 * Routes each callback argument into one shared MutableState, with classId choosing how the
 * argument is cast and what gets stored: a text field value, a measured size or height, a fixed
 * flag on image load success, or a float. An argument of the wrong type for the chosen id throws
 * ClassCastException.
 */
package com.valvanix.hubs.ui.screens.comments

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import coil.compose.AsyncImagePainter

// Shared callback body for several lambdas; classId selects which one runs.
class CommentTextFieldStateLambda(
    @JvmField val classId: Int,
    @JvmField val state: MutableState<Any?>
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> {
                state.value = obj as TextFieldValue
            }
            1 -> {
                val coordinates = obj as LayoutCoordinates
                state.value = coordinates.size
            }
            2 -> {
                // The cast only checks the type; the stored value is always true.
                obj as AsyncImagePainter.State.Success
                state.value = true
            }
            3 -> {
                obj as AsyncImagePainter.State.Success
                state.value = true
            }
            4 -> {
                val floatValue = obj as Float
                // Adds three quarters of the argument to the stored Float; state 2f and argument
                // 4f give 5f.
                state.value = floatValue * 0.75f + (state.value as Float)
            }
            5 -> {
                val coordinates = obj as LayoutCoordinates
                state.value = coordinates.size.height
            }
            6 -> {
                obj as AsyncImagePainter.State.Success
                state.value = false
            }
            7 -> {
                state.value = obj as Float
            }
            8 -> {
                state.value = obj as Float
            }
            9 -> {
                state.value = obj as Float
            }
            else -> {
                // Any id above 9 also stores the Float as given.
                state.value = obj as Float
            }
        }
    }
}
