/*
 * Static helpers that keep no state. getSize works out a view's target Size from its layout
 * params, measured size and optional padding. Several small tables map integer codes to names,
 * brackets and flags, with value-to-code parsers for two of them. Status and navigation bar
 * colours are set with luminance-based icon choice. transformBy_0DeBYlg$default fills masked
 * arguments with defaults for the transform callbacks in SizeObserverLambda. The rest wraps
 * Compose node setup, composer value storage and null checks that throw NullPointerException with
 * a cleaned stack trace.
 */
package coil.size

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.`CombinedModifier$toString$1`
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import coil.util._Calls
import com.caverock.androidsvg.SVGParser
import com.valvanix.hubs.ui.screens.hub.`HubArticlesFilterKt$HubArticlesFilter$2$1$4$1$2$1`
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import com.google.accompanist.systemuicontroller.SystemUiControllerKt
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.UnsignedKt
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.android.AndroidExceptionPreHandler
import kotlinx.coroutines.internal.MainDispatcherFactory
import me.saket.telephoto.zoomable.internal.`DefaultTransformableState$transformScope$1`
import org.jsoup.Jsoup
import org.xml.sax.Attributes

object ViewSizeResolverHelpers {

    @JvmStatic
    fun getSize(resolver: RealViewSizeResolver<*>): Size? {
        // Missing layout params count as -1, the same value that MATCH_PARENT gives.
        val localLayoutParams = resolver.view.layoutParams
        val localLayoutParamsWidth = localLayoutParams?.width ?: -1
        val view = resolver.view
        val localViewWidth = view.width
        val subtractPadding = resolver.subtractPadding
        val targetPadding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val undefined: Jsoup = Dimension.Undefined.INSTANCE
        // WRAP_CONTENT (-2) leaves the dimension undefined.
        val widthOrNull: Jsoup? = if (localLayoutParamsWidth == -2) {
            undefined
        } else {
            val width = localLayoutParamsWidth - targetPadding
            if (width > 0) {
                Dimension.Pixels(width)
            } else {
                val viewWidth = localViewWidth - targetPadding
                if (viewWidth > 0) Dimension.Pixels(viewWidth) else null
            }
        }
        if (widthOrNull == null) {
            // A width that can't be resolved returns null before the height is read.
            return null
        }
        val localLayoutParamsHeight = view.layoutParams?.height ?: -1
        val targetHeight = view.height
        val targetPadding2 = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        val heightOrNull: Jsoup? = if (localLayoutParamsHeight == -2) {
            undefined
        } else {
            val height = localLayoutParamsHeight - targetPadding2
            if (height > 0) {
                Dimension.Pixels(height)
            } else {
                val viewHeight = targetHeight - targetPadding2
                if (viewHeight > 0) Dimension.Pixels(viewHeight) else null
            }
        }
        if (heightOrNull == null) {
            return null
        }
        // Both dimensions are either Pixels or Undefined here, never null.
        return Size(widthOrNull, heightOrNull)
    }

    @JvmStatic
    fun _isFinished(state: Int): Boolean {
        // In the name table below, codes 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED.
        return state == 3 || state == 4 || state == 6
    }

    @JvmStatic
    fun getBegin(mode: Int): Char {
        // Modes 1 and 3 use braces and modes 2 and 4 use brackets. Any other mode throws, as in
        // the mode tables below.
        return when (mode) {
            1 -> '{'
            2 -> '['
            3 -> '{'
            4 -> '['
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getEnd(mode: Int): Char {
        return when (mode) {
            1 -> '}'
            2 -> ']'
            3 -> '}'
            4 -> ']'
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getIsStable(mode: Int): Boolean {
        // Only modes 2 and 4 are stable.
        return when (mode) {
            1 -> false
            2 -> true
            3 -> false
            4 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getIsSynthesized(mode: Int): Boolean {
        // Only modes 3 and 4 are synthesized.
        return when (mode) {
            1 -> false
            2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getReadEnabled(mode: Int): Boolean {
        // Reading is enabled for modes 1 and 2 only, and writing for modes 1 and 3 only.
        return when (mode) {
            1 -> true
            2 -> true
            3 -> false
            4 -> false
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getWriteEnabled(mode: Int): Boolean {
        return when (mode) {
            1 -> true
            2 -> false
            3 -> true
            4 -> false
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun attributeOrdinal(attributes: Attributes, index: Int): Int {
        // The attribute's local name is converted to an SVGAttr, and its ordinal is returned.
        return SVGParser.SVGAttr.fromString(attributes.getLocalName(index)).ordinal
    }

    @JvmStatic
    fun mainDispatcherFactories(): Iterator<MainDispatcherFactory> {
        // Any failure while creating the factory is rethrown as ServiceConfigurationError, keeping
        // its message and cause.
        try {
            return Arrays.asList<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic
    fun name(state: Int): String {
        // This uses the same table as stateStringValueOf, except that an unknown code throws here
        // instead of returning "null".
        return when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun `setStatusBarColor_ek8zF_U$default`(controller: AndroidSystemUiController, color: Long) {
        // Dark status bar icons are requested when the colour's luminance is above 0.5, so white
        // (1.0) gets dark icons and black (0.0) light ones.
        controller.setStatusBarColor_ek8zF_U(color, Matrix.luminance_8_81llA(color) > 0.5f, SystemUiControllerKt.BlackScrimmed)
    }

    @JvmStatic
    fun `setSystemBarsColor_Iv8Zu3U$default`(controller: AndroidSystemUiController, color: Long) {
        val darkIcons = Matrix.luminance_8_81llA(color) > 0.5f
        val transform = SystemUiControllerKt.BlackScrimmed
        controller.setStatusBarColor_ek8zF_U(color, darkIcons, transform)
        val windowInsetsController = controller.windowInsetsController
        // The navigation bar appearance follows the same dark-icon choice as the status bar.
        windowInsetsController?.mImpl?.setAppearanceLightNavigationBars(darkIcons)
        val window = controller.window
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            window.isNavigationBarContrastEnforced = true
        }
        if (window != null) {
            // The colour is passed through BlackScrimmed only when dark icons are wanted but light
            // navigation bars are not in effect, either because there is no insets controller or
            // because the appearance did not apply. Otherwise the colour is used as given.
            window.navigationBarColor = Matrix.toArgb_8_81llA(
                if (darkIcons && (windowInsetsController == null || !windowInsetsController.mImpl.isAppearanceLightNavigationBars))
                    (transform.invoke(Color(color)) as Color).value
                else color
            )
        }
    }

    @JvmStatic
    fun stringValueOf(type: Int): String {
        // Unknown codes return the string "null" instead of throwing. The same holds for the next
        // three tables.
        return when (type) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    @JvmStatic
    fun stateStringValueOf(state: Int): String {
        return when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

    @JvmStatic
    fun scaleStringValueOf(scale: Int): String {
        return when (scale) {
            1 -> "meet"
            2 -> "slice"
            else -> "null"
        }
    }

    @JvmStatic
    fun unitStringValueOf(unit: Int): String {
        return when (unit) {
            1 -> "px"
            2 -> "em"
            3 -> "ex"
            4 -> "in"
            5 -> "cm"
            6 -> "mm"
            7 -> "pt"
            8 -> "pc"
            9 -> "percent"
            else -> "null"
        }
    }

    @JvmStatic
    fun `transformBy_0DeBYlg$default`(
        scope: `DefaultTransformableState$transformScope$1`,
        zoomChange: Float,
        panChange: Long,
        centroid: Long,
        mask: Int
    ) {
        // Bit 1 forces zoom to 1.0, bit 2 forces pan to Zero and bit 8 forces the centroid to
        // Zero. Rotation is always 0. Mask 5 keeps the pan and centroid, and mask 6 keeps the zoom
        // and centroid.
        val zoom = if ((mask and 1) != 0) 1.0f else zoomChange
        val pan = if ((mask and 2) != 0) Offset.Zero else panChange
        val centroidValue = if ((mask and 8) != 0) Offset.Zero else centroid
        scope.`this$0`.onTransformation.invoke(zoom, Offset(pan), 0.0f, Offset(centroidValue))
    }

    @JvmStatic
    fun valueOf(name: String?): Int {
        // Maps "pad", "reflect" and "repeat" to 1, 2 and 3. Matching is exact and case-sensitive,
        // so "Pad" throws IllegalArgumentException, and null throws NullPointerException.
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        if (name == "pad") {
            return 1
        }
        if (name == "reflect") {
            return 2
        }
        if (name != "repeat") {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$name")
        }
        return 3
    }

    @JvmStatic
    fun unitValueOf(name: String?): Int {
        // This is the inverse of unitStringValueOf, so "pt" gives 7, and 7 gives back "pt".
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        if (name == "px") {
            return 1
        }
        if (name == "em") {
            return 2
        }
        if (name == "ex") {
            return 3
        }
        if (name == "in") {
            return 4
        }
        if (name == "cm") {
            return 5
        }
        if (name == "mm") {
            return 6
        }
        if (name == "pt") {
            return 7
        }
        if (name == "pc") {
            return 8
        }
        if (name != "percent") {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$name")
        }
        return 9
    }

    // A zero flag means the named value was null.
    @JvmStatic
    fun checkValueNotNull(present: Int, name: String) {
        if (present == 0) {
            val e = NullPointerException(`Modifier$_CC`.m(name, " must not be null"))
            // The stack trace is cleaned with _Calls before the exception is thrown.
            _Calls.sanitizeStackTrace(_Calls::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun setNodeProperties(
        nodeComposer: ComposerImpl,
        policyComposer: ComposerImpl,
        policy: MeasurePolicy,
        localsComposer: ComposerImpl,
        locals: PersistentCompositionLocalMap
    ): `CombinedModifier$toString$1` {
        // The node is created first, then the measure policy and the composition locals are set.
        // The returned key-hash setter is meant for applyCompositeKeyHash.
        UnsignedKt.constructor_impl(nodeComposer)
        UnsignedKt.set_impl(policyComposer, policy, ComposeUiNode.Companion.getSetMeasurePolicy())
        UnsignedKt.set_impl(localsComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        return ComposeUiNode.Companion.getSetCompositeKeyHash()
    }

    @JvmStatic
    fun createFilterCallback(
        state: MutableState<*>,
        index: Int,
        composer: ComposerImpl
    ): `HubArticlesFilterKt$HubArticlesFilter$2$1$4$1$2$1` {
        // The callback is stored in the composer and that same instance is returned.
        val callback = `HubArticlesFilterKt$HubArticlesFilter$2$1$4$1$2$1`(state, index)
        composer.updateValue(callback)
        return callback
    }

    @JvmStatic
    fun concat(first: String, second: String, last: Char): String {
        // For example, "ab", "cd" and ')' give "abcd)".
        return StringBuilder(first).append(second).append(last).toString()
    }

    @JvmStatic
    fun exceptionPreHandlers(): Iterator<CoroutineExceptionHandler> {
        try {
            // This wraps creation failures in ServiceConfigurationError in the same way as
            // mainDispatcherFactories.
            return Arrays.asList<CoroutineExceptionHandler>(AndroidExceptionPreHandler()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun applyCompositeKeyHash(key: Int, composer: ComposerImpl, hash: Int, setter: `CombinedModifier$toString$1`) {
        // The key is remembered before the hash setter is applied.
        composer.updateRememberedValue(key)
        composer.apply(hash, setter)
    }

    // A zero flag means the named parameter was null.
    @JvmStatic
    fun checkParameterNotNull(present: Int, name: String) {
        // Works like checkValueNotNull, but builds its message with _Calls' parameter-is-null
        // text.
        if (present == 0) {
            val e = NullPointerException(_Calls.createParameterIsNullExceptionMessage(name))
            _Calls.sanitizeStackTrace(_Calls::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun putFour(
        value1: Int,
        map: HashMap<String, Int>,
        key1: String,
        value2: Int,
        key2: String,
        value3: Int,
        key3: String,
        value4: Int,
        key4: String
    ) {
        // The keys are put in order, so a repeated key keeps the later value; for example, key1
        // equal to key3 keeps value3.
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
        map.put(key4, value4)
    }

    @JvmStatic
    fun requireNullParcelable(parcelable: Parcelable?) {
        // A null argument passes; any non-null Parcelable throws ClassCastException.
        if (parcelable != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun getFlag(field: Flags.BooleanFlagField, flags: Int, expression: String): Boolean {
        val value = field.get(flags)
        // The value read from the flags is checked with the expression text before it is returned.
        _Calls.checkNotNullExpressionValue(value, expression)
        return value
    }
}
