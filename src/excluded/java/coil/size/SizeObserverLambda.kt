/*
 * Runs one of many small callbacks from a single function object: classId picks the branch, and
 * the three captured values field, viewTreeObserver and preDrawListener are cast to whatever types
 * that branch needs. Calls come in through invoke(Any?), which handles most cases inline and
 * passes the rest to typed overloads for DisposableEffectScope, ReusableGraphicsLayerScope,
 * AnimationScope and Throwable?. Those overloads switch on classId again. The object has no state
 * of its own; the branches read and write captured refs, Compose states and lists. Each classId
 * must be built with captures of the matching types, or the first cast throws ClassCastException.
 */
package coil.size

import _COROUTINE.`_BOUNDARY$$ExternalSyntheticOutline0`
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.`BackHandlerKt$BackHandler$2$invoke$$inlined$onDispose$1`
import androidx.activity.compose.`BackHandlerKt$BackHandler$backCallback$1$1`
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ContentInViewModifier
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.`LazyLayoutSemanticsKt$lazyLayoutSemantics$1$scrollToIndexAction$1$2`
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material.BadgeKt
import androidx.compose.material.`BottomSheetScaffoldKt$BottomSheetScaffoldAnchorChangeCallback$1`
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.`ButtonKt$Button$2`
import androidx.compose.material.`DrawerKt$ModalDrawer$1$2$6$1`
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.`LiveDataAdapterKt$observeAsState$1$observer$1`
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`
import androidx.room.Room
import coil.util._FileSystems
import coil.util._GifUtils
import com.valvanix.hubs.`MainActivity$onCreate$4$2$1$15`
import com.valvanix.hubs.api.CollapsingContentState
import com.valvanix.hubs.api.article.ArticleController
import com.valvanix.hubs.api.article.offline.OfflineArticle
import com.valvanix.hubs.ui.common.feedCards.article.ArticleCardStyle
import com.valvanix.hubs.ui.screens.article.`ArticleContentKt$ArticleContent$1$1$invoke$$inlined$items$default$3`
import java.util.concurrent.CancellationException
import kotlin.UnsignedKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.`CachesKt$K_CLASS_CACHE$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import me.saket.telephoto.zoomable.RawTransformation
import me.saket.telephoto.zoomable.internal.`DefaultTransformableState$transformScope$1`
import me.saket.telephoto.zoomable.internal.QuickZoomEvent
import okio.Okio
import okio.Utf8
import okio._JvmPlatformKt
import org.jsoup.UncheckedIOException
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

// Several lambdas share this class; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class SizeObserverLambda(
  @JvmField
  val field: Any?,

  @JvmField
  val viewTreeObserver: Any?,

  @JvmField
  val preDrawListener: Any?,

  @JvmField
  val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Effect setup for classIds 1, 2, 16, and 19 (19 reaches the else branch). Each branch does its
   * registration now and returns the DisposableEffectResult that holds the objects needed to undo
   * it later.
   */
  fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
    when (classId) {
      1 -> {
        val dispatcher = field as OnBackPressedDispatcher
        val owner = viewTreeObserver as LifecycleOwner
        val callback = preDrawListener as `BackHandlerKt$BackHandler$backCallback$1$1`
        // The callback is tied to the owner's lifecycle. The same callback instance goes into the
        // result, so disposal works on exactly the object registered here.
        dispatcher.addCallback(owner, callback)
        return `BackHandlerKt$BackHandler$2$invoke$$inlined$onDispose$1`(0, callback)
      }
      2 -> {
        val list = field as SnapshotStateList<Any?>
        val transitionScope = preDrawListener as AnimatedContentTransitionScopeImpl
        // Nothing is registered here. The list, the untyped capture and the transition scope are
        // only handed to the disposal result.
        return `DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`(list, viewTreeObserver, transitionScope)
      }
      16 -> {
        // Each LiveData emission is written into the captured MutableState through this observer.
        // The observer is attached for the owner's lifecycle and passed on, together with the
        // data, to the result.
        val observer = `LiveDataAdapterKt$observeAsState$1$observer$1`(preDrawListener as MutableState<Any?>)
        val data = field as LiveData<Any?>
        data.observe(viewTreeObserver as LifecycleOwner, observer)
        return `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(data, 8, observer)
      }
      else -> {
        val list = field as SnapshotStateList<NavBackStackEntry>
        val entry = viewTreeObserver as NavBackStackEntry
        // The back stack entry is added to the snapshot list as soon as the effect starts. The
        // result gets the navigator, the entry and the list for the disposal side.
        list.add(entry)
        val navigator = preDrawListener as DialogNavigator
        return `DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`(navigator, entry, list, 0)
      }
    }
  }

  /**
   * The cast of p1 depends on classId. Throwable cases are 0, 17, 24 and 25, effect cases are 1,
   * 2, 16 and 19, and graphics layer cases are 3 and 14. Animation cases are 26 and 27, and every
   * id above 27 falls to the final pointer branch.
   */
  override fun invoke(p1: Any?): Any? {
    when (classId) {
      0 -> {
        invoke(p1 as Throwable?)
        return Unit
      }
      1 -> {
        return invoke(p1 as DisposableEffectScope)
      }
      2 -> {
        return invoke(p1 as DisposableEffectScope)
      }
      3 -> {
        invoke(p1 as ReusableGraphicsLayerScope)
        return Unit
      }
      4 -> {
        val delta = (p1 as Number).toFloat()
        // The delta is negated unless reverseDirection is set, and the result is multiplied back.
        // For example, with reverseDirection false and delta 10, scrollBy gets -10; if scrollBy
        // returns -10, consumed is 10.
        val direction = if (!(field as ContentInViewModifier).reverseDirection) -1.0f else 1.0f
        val consumed = (viewTreeObserver as ScrollScope).scrollBy(direction * delta) * direction
        // If less than the requested delta was consumed, in either direction, the scroll cannot go
        // on, and the job is cancelled with a message holding both numbers. For example, consumed
        // 3.0 against delta 10.0, or -3.0 against -10.0.
        if (Math.abs(consumed) < Math.abs(delta)) {
          val job = preDrawListener as Job
          val e = CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)")
          // A Throwable's cause can be set only once, so setting it to null here fixes the cause
          // before the exception is passed to cancel.
          e.initCause(null)
          job.cancel(e)
        }
        return Unit
      }
      5 -> {
        val index = (p1 as Number).toInt()
        val provider = (field as Function0<Any?>).invoke() as LazyLayoutItemProvider
        // Valid indices are 0 until itemCount. With itemCount 5, index 5 throws "Can't scroll to
        // index 5, it is out of bounds [0, 5)". An empty provider rejects every index.
        if (index < 0 || index >= provider.itemCount) {
          val message = `_BOUNDARY$$ExternalSyntheticOutline0`.m_3("Can't scroll to index ", index,
            ", it is out of bounds [0, ").append(provider.itemCount).append(')').toString()
          throw IllegalArgumentException(message.toString())
        }
        // The scroll block and the captured CoroutineScope go to Room.`launch$default`. The action
        // returns true right away and does not wait for the scroll to finish.
        Room.`launch$default`(viewTreeObserver as CoroutineScope, null, 0,
          `LazyLayoutSemanticsKt$lazyLayoutSemantics$1$scrollToIndexAction$1$2`(preDrawListener as LazyLayoutSemanticState,
            index, null), 3)
        return true
      }
      6 -> {
        val value = p1 as TextFieldValue
        (viewTreeObserver as MutableState<TextFieldValue>).value = value
        val state = preDrawListener as MutableState<String>
        val previous = state.value
        val annotatedString = value.annotatedString
        val changed = previous != annotatedString.text
        val text = annotatedString.text
        state.value = text
        if (changed) {
          (field as Function1<String, Any?>).invoke(text)
        }
        return Unit
      }
      7 -> {
        val scope = p1 as DrawScope
        val state = field as TextFieldState
        val layoutResult = state.layoutResult
        // Nothing is drawn until a layout result exists.
        if (layoutResult != null) {
          val value = viewTreeObserver as TextFieldValue
          val mapping = preDrawListener as OffsetMapping
          val canvas = scope.drawContext.canvas
          val textLayoutResult = layoutResult.value
          val selectionPaint = state.selectionPaint
          val selection = value.selection
          // The selection ends are mapped from original to transformed offsets before building the
          // highlight path. A range that becomes empty after mapping is skipped, as is a collapsed
          // selection.
          if (!TextRange.getCollapsed_impl(selection)) {
            val start = mapping.originalToTransformed(TextRange.getMin_impl(selection))
            val end = mapping.originalToTransformed(TextRange.getMax_impl(selection))
            if (start != end) {
              canvas.drawPath(textLayoutResult.getPathForRange(start, end), selectionPaint)
            }
          }
          val hasVisualOverflow = textLayoutResult.hasVisualOverflow
          val layoutInput = textLayoutResult.layoutInput
          // Clip unless the overflow mode is 3.
          val clip = hasVisualOverflow && layoutInput.overflow != 3
          if (clip) {
            val size = textLayoutResult.size
            val height = IntSize.getHeight_impl(size).toFloat()
            // The width is the high 32 bits of the packed IntSize and the height comes from
            // getHeight_impl, giving a clip rectangle from the origin to the text size.
            val rect = _JvmPlatformKt.Rect_tz77jQw(Offset.Zero, UnsignedKt.Size((size shr 32).toInt().toFloat(), height))
            // save is called before clipRect, so the finally block can restore the canvas and
            // leave it as it was, even if painting throws.
            canvas.save()
            canvas.clipRect_mtrdD_E(rect, 1)
          }
          val spanStyle = layoutInput.style.spanStyle
          val decoration = spanStyle.textDecoration ?: TextDecoration.None
          val shadow = spanStyle.shadow ?: Shadow.None
          val drawStyle: _FileSystems = spanStyle.drawStyle ?: Fill.INSTANCE
          try {
            val brush = spanStyle.brush
            val unspecified = TextForegroundStyle.Unspecified.INSTANCE
            val foregroundStyle = spanStyle.textForegroundStyle
            if (brush != null) {
              // With a brush, alpha comes from the foreground style unless that style is
              // Unspecified, in which case it is 1.0. Without a brush, the color falls back to
              // Color.Black in the same case.
              val alpha = if (foregroundStyle !== unspecified) foregroundStyle.alpha else 1.0f
              MultiParagraph.`paint_hn5TExg$default`(textLayoutResult.multiParagraph, canvas, brush, alpha,
                shadow, decoration, drawStyle)
            } else {
              val color = if (foregroundStyle !== unspecified) foregroundStyle.getColor_0d7_KjU() else Color.Black
              MultiParagraph.`paint_LG529CI$default`(textLayoutResult.multiParagraph, canvas, color, shadow,
                decoration, drawStyle)
            }
          } finally {
            if (clip) {
              canvas.restore()
            }
          }
        }
        return Unit
      }
      8 -> {
        val commands = p1 as List<Any?>
        // The input session is read from the ObjectRef at call time, so a session stored into the
        // ref later is seen by later batches of commands.
        ArticleController.Companion.`onEditCommand$foundation_release`(commands, field as EditProcessor,
          viewTreeObserver as Function1<TextFieldValue, Unit>,
          (preDrawListener as Ref.ObjectRef<Any?>).element as TextInputSession?)
        return Unit
      }
      9 -> {
        val selection = p1 as TextFieldPreparedSelection
        // The KeyCommand ordinal chooses the action. Ordinals 0 to 25 and 42 to 46 return
        // directly. Ordinals 26 to 41 fall through to the step after the when, which resets the
        // selection start.
        val ordinal = (field as KeyCommand).ordinal
        val annotatedString = selection.annotatedString
        val layoutResultProxy = selection.layoutResultProxy
        val layoutResult = selection.layoutResult
        val state = selection.state
        when (ordinal) {
          0 -> {
            val collapsedMove = `ButtonKt$Button$2`.`INSTANCE$4`
            // state.cachedX is cleared before this horizontal move. A collapsed selection is
            // handed to `ButtonKt$Button$2`.`INSTANCE$4`. A range collapses to its min offset in
            // LTR text and its max in RTL text, so 2..7 in LTR becomes 2..2.
            state.cachedX = null
            if (annotatedString.text.length > 0) {
              if (TextRange.getCollapsed_impl(selection.selection)) {
                collapsedMove.invoke(selection)
                return Unit
              }
              val ltr = selection.isLtr()
              val current = selection.selection
              val offset = if (ltr) TextRange.getMin_impl(current) else TextRange.getMax_impl(current)
              selection.setSelection(offset, offset)
            }
            return Unit
          }
          1 -> {
            val collapsedMove = `ButtonKt$Button$2`.`INSTANCE$5`
            // This mirrors ordinal 0: a range collapses to its max offset in LTR text and its min
            // in RTL text, so 2..7 in LTR becomes 7..7.
            state.cachedX = null
            if (annotatedString.text.length > 0) {
              if (TextRange.getCollapsed_impl(selection.selection)) {
                collapsedMove.invoke(selection)
                return Unit
              }
              val ltr = selection.isLtr()
              val current = selection.selection
              val offset = if (ltr) TextRange.getMax_impl(current) else TextRange.getMin_impl(current)
              selection.setSelection(offset, offset)
            }
            return Unit
          }
          2 -> {
            selection.moveCursorRightByWord()
            return Unit
          }
          3 -> {
            selection.moveCursorLeftByWord()
            return Unit
          }
          4 -> {
            selection.moveCursorNextByParagraph()
            return Unit
          }
          5 -> {
            selection.moveCursorPrevByParagraph()
            return Unit
          }
          6 -> {
            selection.moveCursorToLineStart()
            return Unit
          }
          7 -> {
            selection.moveCursorToLineEnd()
            return Unit
          }
          8 -> {
            selection.moveCursorToLineLeftSide()
            return Unit
          }
          9 -> {
            selection.moveCursorToLineRightSide()
            return Unit
          }
          10 -> {
            // Line moves use -1 for up and +1 for down and need layoutResult. Page moves (12, 13)
            // need layoutResultProxy instead. With empty text or the needed result missing, the
            // key does nothing.
            if (annotatedString.text.length > 0 && layoutResult != null) {
              val offset = selection.jumpByLinesOffset(layoutResult, -1)
              selection.setSelection(offset, offset)
            }
            return Unit
          }
          11 -> {
            if (annotatedString.text.length > 0 && layoutResult != null) {
              val offset = selection.jumpByLinesOffset(layoutResult, 1)
              selection.setSelection(offset, offset)
            }
            return Unit
          }
          12 -> {
            if (annotatedString.text.length > 0 && layoutResultProxy != null) {
              val offset = selection.jumpByPagesOffset(layoutResultProxy, -1)
              selection.setSelection(offset, offset)
            }
            return Unit
          }
          13 -> {
            if (annotatedString.text.length > 0 && layoutResultProxy != null) {
              val offset = selection.jumpByPagesOffset(layoutResultProxy, 1)
              selection.setSelection(offset, offset)
            }
            return Unit
          }
          14 -> {
            state.cachedX = null
            if (annotatedString.text.length > 0) {
              // With non-empty text, the cursor goes to offset 0; empty text is left as is.
              selection.setSelection(0, 0)
            }
            return Unit
          }
          15 -> {
            selection.moveCursorToEnd()
            return Unit
          }
          16 -> {
            (viewTreeObserver as TextFieldKeyInput).selectionManager.`copy$foundation_release`(false)
            return Unit
          }
          17 -> {
            (viewTreeObserver as TextFieldKeyInput).selectionManager.`paste$foundation_release`()
            return Unit
          }
          18 -> {
            (viewTreeObserver as TextFieldKeyInput).selectionManager.`cut$foundation_release`()
            return Unit
          }
          19 -> {
            // Ordinals 19 to 24 share this shape. deleteIfSelectedOr gets a different
            // `ButtonKt$Button$2` instance for each, and its commands are applied only when it
            // returns non-null.
            val commands = selection.deleteIfSelectedOr(`ButtonKt$Button$2`.`INSTANCE$6`)
            if (commands != null) {
              (viewTreeObserver as TextFieldKeyInput).apply(commands)
            }
            return Unit
          }
          20 -> {
            val commands = selection.deleteIfSelectedOr(`ButtonKt$Button$2`.`INSTANCE$7`)
            if (commands != null) {
              (viewTreeObserver as TextFieldKeyInput).apply(commands)
            }
            return Unit
          }
          21 -> {
            val commands = selection.deleteIfSelectedOr(`ButtonKt$Button$2`.`INSTANCE$8`)
            if (commands != null) {
              (viewTreeObserver as TextFieldKeyInput).apply(commands)
            }
            return Unit
          }
          22 -> {
            val commands = selection.deleteIfSelectedOr(`ButtonKt$Button$2`.`INSTANCE$9`)
            if (commands != null) {
              (viewTreeObserver as TextFieldKeyInput).apply(commands)
            }
            return Unit
          }
          23 -> {
            val commands = selection.deleteIfSelectedOr(`ButtonKt$Button$2`.`INSTANCE$10`)
            if (commands != null) {
              (viewTreeObserver as TextFieldKeyInput).apply(commands)
            }
            return Unit
          }
          24 -> {
            val commands = selection.deleteIfSelectedOr(`ButtonKt$Button$2`.`INSTANCE$11`)
            if (commands != null) {
              (viewTreeObserver as TextFieldKeyInput).apply(commands)
            }
            return Unit
          }
          25 -> {
            state.cachedX = null
            if (annotatedString.text.length > 0) {
              // Select-all covers 0 until the text length, for example 0..5 for "hello".
              selection.setSelection(0, annotatedString.text.length)
            }
            return Unit
          }
          // These are the same moves as the plain cases above, but without a return, so flow
          // reaches the start-reset step after the when.
          26 -> selection.moveCursorLeft()
          27 -> selection.moveCursorRight()
          28 -> {
            if (annotatedString.text.length > 0 && layoutResult != null) {
              val offset = selection.jumpByLinesOffset(layoutResult, -1)
              selection.setSelection(offset, offset)
            }
          }
          29 -> {
            if (annotatedString.text.length > 0 && layoutResult != null) {
              val offset = selection.jumpByLinesOffset(layoutResult, 1)
              selection.setSelection(offset, offset)
            }
          }
          30 -> {
            if (annotatedString.text.length > 0 && layoutResultProxy != null) {
              val offset = selection.jumpByPagesOffset(layoutResultProxy, -1)
              selection.setSelection(offset, offset)
            }
          }
          31 -> {
            if (annotatedString.text.length > 0 && layoutResultProxy != null) {
              val offset = selection.jumpByPagesOffset(layoutResultProxy, 1)
              selection.setSelection(offset, offset)
            }
          }
          32 -> {
            state.cachedX = null
            if (annotatedString.text.length > 0) {
              selection.setSelection(0, 0)
            }
          }
          33 -> selection.moveCursorToEnd()
          34 -> selection.moveCursorLeftByWord()
          35 -> selection.moveCursorRightByWord()
          36 -> selection.moveCursorNextByParagraph()
          37 -> selection.moveCursorPrevByParagraph()
          38 -> selection.moveCursorToLineStart()
          39 -> selection.moveCursorToLineEnd()
          40 -> selection.moveCursorToLineLeftSide()
          41 -> selection.moveCursorToLineRightSide()
          42 -> {
            state.cachedX = null
            if (annotatedString.text.length > 0) {
              // The cursor collapses to the selection's end, not its max. A selection running from
              // 7 back to 2 therefore collapses to 2.
              val end = TextRange.getEnd_impl(selection.selection)
              selection.setSelection(end, end)
            }
            return Unit
          }
          43 -> {
            val input = viewTreeObserver as TextFieldKeyInput
            // In multi-line fields, Enter commits "\n" with cursor position 1. In single-line
            // fields it fires the field's IME action instead.
            if (!input.singleLine) {
              val command = CommitTextCommand("\n", 1)
              input.apply(Utf8.listOf(command))
              return Unit
            }
            input.state.onImeActionPerformed.invoke(ImeAction(input.imeAction))
            return Unit
          }
          44 -> {
            val input = viewTreeObserver as TextFieldKeyInput
            if (!input.singleLine) {
              val command = CommitTextCommand("\t", 1)
              input.apply(Utf8.listOf(command))
              return Unit
            }
            (preDrawListener as Ref.BooleanRef).element = false
            return Unit
          }
          45 -> {
            val input = viewTreeObserver as TextFieldKeyInput
            val undoManager = input.undoManager
            // The current value is pushed as a snapshot first, so the value being undone is on the
            // stack before the pop.
            if (undoManager != null) {
              val current = selection.selection
              undoManager.makeSnapshot(TextFieldValue.`copy_3r_uNRQ$default`(selection.currentValue,
                annotatedString, current, 4))
            }
            val undoManager1 = input.undoManager
            if (undoManager1 != null) {
              var restored: TextFieldValue? = null
              val undoStack = undoManager1.undoStack
              // Each stack node is a WeakCache whose values field links to the next node and whose
              // referenceQueue field holds a TextFieldValue. Undo needs at least two nodes. For
              // stack A then B (B on top), the top moves to the redo stack, storedCharacters drops
              // by B's text length and A is restored.
              if (undoStack != null) {
                val previousEntry = undoStack.values as WeakCache?
                if (previousEntry != null) {
                  undoManager1.undoStack = previousEntry
                  undoManager1.storedCharacters -= (undoStack.referenceQueue as TextFieldValue).annotatedString.text.length
                  val undone = undoStack.referenceQueue as TextFieldValue?
                  val redoStack = undoManager1.redoStack
                  undoManager1.redoStack = WeakCache(redoStack, undone)
                  restored = previousEntry.referenceQueue as TextFieldValue?
                }
              }
              if (restored != null) {
                input.onValueChange.invoke(restored)
              }
            }
            return Unit
          }
          46 -> {
            val input = viewTreeObserver as TextFieldKeyInput
            val undoManager = input.undoManager
            if (undoManager != null) {
              var restored: TextFieldValue? = null
              val redoStack = undoManager.redoStack
              // Redo pops the top redo node, pushes its value onto the undo stack, adds its text
              // length to storedCharacters and restores that value. An empty redo stack restores
              // nothing.
              if (redoStack != null) {
                undoManager.redoStack = redoStack.values as WeakCache?
                val redone = redoStack.referenceQueue as TextFieldValue?
                val undoStack = undoManager.undoStack
                undoManager.undoStack = WeakCache(undoStack, redone)
                val storedCharacters = undoManager.storedCharacters
                undoManager.storedCharacters = (redoStack.referenceQueue as TextFieldValue).annotatedString.text.length + storedCharacters
                restored = redoStack.referenceQueue as TextFieldValue?
              }
              if (restored != null) {
                input.onValueChange.invoke(restored)
              }
            }
            return Unit
          }
          else -> return Unit
        }
        // Selecting movements keep the original selection start.
        if (annotatedString.text.length > 0) {
          // The start comes from the high 32 bits of the packed originalSelection. For example, an
          // original 3..3 and a moved end of 7 give 3..7.
          selection.selection = _GifUtils.TextRange((selection.originalSelection shr 32).toInt(),
            TextRange.getEnd_impl(selection.selection))
        }
        return Unit
      }
      10 -> {
        val scope = p1 as Placeable.PlacementScope
        val badge = field as Placeable
        val width = badge.width
        val density: Density = viewTreeObserver as MeasureScope
        // A badge wider than two badge radii in pixels gets the with-content offset. For example,
        // if BadgeRadius rounds to 8 px, any badge wider than 16 px uses it.
        val horizontalOffset = if (width > density.roundToPx_0680j_4(BadgeKt.BadgeRadius) * 2)
          BadgeKt.BadgeWithContentHorizontalOffset else BadgeKt.BadgeHorizontalOffset
        val anchor = preDrawListener as Placeable
        // The anchor sits at 0,0. The badge's x is the anchor's width plus the rounded offset, and
        // its y is half its own height above the top.
        Placeable.PlacementScope.`placeRelative$default`(scope, anchor, 0, 0)
        val anchorWidth = anchor.width
        Placeable.PlacementScope.`placeRelative$default`(scope, badge,
          density.roundToPx_0680j_4(horizontalOffset) + anchorWidth, -badge.height / 2)
        return Unit
      }
      11 -> {
        val packedValue = (p1 as IntSize).packedValue
        (field as BottomSheetState).anchoredDraggableState
          .`updateAnchors$material_release`((viewTreeObserver as Function1<Any?, Any?>).invoke(IntSize(packedValue)) as Map<BottomSheetValue, Float>,
            preDrawListener as `BottomSheetScaffoldKt$BottomSheetScaffoldAnchorChangeCallback$1`)
        return Unit
      }
      12 -> {
        val value = p1 as BottomSheetValue
        val density = field as Density
        val spec = viewTreeObserver as AnimationSpec<Float>
        val confirmValueChange = preDrawListener as Function1<BottomSheetValue, Boolean>
        val state = BottomSheetState(value, spec, confirmValueChange)
        // Density is assigned after construction, so the state is returned with it already set.
        state.density = density
        return state
      }
      13 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        val paneTitle = field as String
        // The pane title is always set. The Dismiss action is added only while the drawer's
        // current value is Open.
        SemanticsProperties.PaneTitle.setValue(receiver, SemanticsPropertiesKt.`$$delegatedProperties`[2], paneTitle)
        val drawerState = viewTreeObserver as DrawerState
        if (drawerState.anchoredDraggableState.currentValue as DrawerValue == DrawerValue.Open) {
          val dismiss = `DrawerKt$ModalDrawer$1$2$6$1`(drawerState, 0, preDrawListener as CoroutineScope)
          (receiver as SemanticsConfiguration).set(SemanticsActions.Dismiss, AccessibilityAction(null, dismiss))
        }
        return Unit
      }
      14 -> {
        invoke(p1 as ReusableGraphicsLayerScope)
        return Unit
      }
      15 -> {
        val packedValue = (p1 as Offset).packedValue
        // The tap result is a coroutine launched in the captured scope with the DraggableState and
        // the captured State.
        Room.`launch$default`(field as CoroutineScope, null, 0,
          `SliderKt$sliderTapModifier$2$1$2$1`(viewTreeObserver as DraggableState, preDrawListener as State<Any?>, null), 3)
        return Unit
      }
      16 -> {
        return invoke(p1 as DisposableEffectScope)
      }
      17 -> {
        invoke(p1 as Throwable?)
        return Unit
      }
      18 -> {
        val entry = p1 as NavBackStackEntry
        val destination: NavDestination? = entry.destination
        var result: Any? = null
        // Returns null when the entry has no destination or the navigator returns null. If the
        // navigator returns the same destination, the original entry comes back; otherwise a new
        // entry is created with default arguments added to the entry's arguments.
        if (destination != null) {
          val navigator = field as Navigator<NavDestination>
          entry.arguments
          `_BOUNDARY$$ExternalSyntheticOutline0`.m(preDrawListener)
          val navigated = navigator.navigate(destination)
          if (navigated != null) {
            result = if (navigated == destination) {
              entry
            } else {
              navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(entry.arguments))
            }
          }
        }
        return result
      }
      19 -> {
        return invoke(p1 as DisposableEffectScope)
      }
      20 -> {
        val coordinates = p1 as LayoutCoordinates
        (field as CollapsingContentState).contentHeight
          .setFloatValue(IntSize.getHeight_impl(coordinates.getSize_YbymL2g()).toFloat())
        (preDrawListener as MutableState<Any?>).value =
          IntSize.getHeight_impl(coordinates.getSize_YbymL2g()) / (viewTreeObserver as Density).density
        return Unit
      }
      21 -> {
        val node = p1 as Node?
        if (node is Element && node.tag.tagName == "img") {
          val source = if (node.hasAttr("data-src")) node.attr("data-src") else node.attr("src")
          val sources = (field as Ref.ObjectRef<Any?>).element as MutableList<String>
          sources.add(source!!)
          val articleId = (viewTreeObserver as OfflineArticle).articleId
          val counter = preDrawListener as Ref.IntRef
          // data-src is rewritten to an offline path built from the article id, the counter and
          // the text after the last dot. For article 42, counter 0 and "a/b.png", it becomes
          // "offline-article:42/img0.png". The counter rises only for images, so numbers run
          // without gaps.
          node.attr("data-src", "offline-article:" + articleId + "/img" + counter.element + "." + source.split(".").last())
          counter.element++
        }
        return Unit
      }
      22 -> {
        // x is always 0. y is rounded from Room.`ImageViewScreen$lambda$3` while the boolean state
        // is true, and from the other State's number otherwise.
        val offset = _Sizes.IntOffset(0,
          Utf8.roundToInt(if ((field as MutableState<Boolean>).value)
            Room.`ImageViewScreen$lambda$3`(viewTreeObserver as MutableState<Any?>)
          else ((preDrawListener as State<Any?>).value as Number).toFloat()))
        return IntOffset(offset)
      }
      23 -> {
        val scope = p1 as LazyListScope
        val list = field as List<Any?>
        val keyFactory = `CachesKt$K_CLASS_CACHE$1`.`INSTANCE$17`
        val style = viewTreeObserver as ArticleCardStyle
        val onClick = preDrawListener as Function1<Any?, Any?>
        val typeFactory = `CachesKt$K_CLASS_CACHE$1`.`INSTANCE$18`
        // Registers list.size items. Keys and content types come from wrappers around the two
        // factory instances, and each item's content is built from the list, style and click
        // callback.
        val count = list.size
        val keys = `ArticleContentKt$ArticleContent$1$1$invoke$$inlined$items$default$3`(keyFactory, list, 6)
        val contentTypes = `ArticleContentKt$ArticleContent$1$1$invoke$$inlined$items$default$3`(typeFactory, list, 7)
        val content = UnsignedKt.composableLambdaInstance(-632812321,
          `MainActivity$onCreate$4$2$1$15`(list, style, onClick, 3), true)
        (scope as LazyListIntervalContent).items(count, keys, contentTypes, content)
        return Unit
      }
      24 -> {
        invoke(p1 as Throwable?)
        return Unit
      }
      25 -> {
        invoke(p1 as Throwable?)
        return Unit
      }
      26 -> {
        invoke(p1 as AnimationScope<*, *>)
        return Unit
      }
      27 -> {
        invoke(p1 as AnimationScope<*, *>)
        return Unit
      }
      else -> {
        val change = p1 as PointerInputChange
        (field as Ref.BooleanRef).element = true
        // Zoom is 1 plus 0.004 per pixel of vertical change, so 50 px gives 1.2 and -50 px gives
        // 0.8. The event is centred on the captured pointer's position, and this change is
        // consumed.
        val zoom = Offset.getY_impl(Okio.positionChangeInternal(change, false)) * 0.004f + 1.0f
        (viewTreeObserver as Function1<Any?, Any?>).invoke(QuickZoomEvent.Zooming((preDrawListener as PointerInputChange).position, zoom))
        change.consume()
        return Unit
      }
    }
  }

  /**
   * Animation frames are turned into transformation steps. Each step uses the difference from the
   * value stored in the captured ref, then stores the current value, so a step applies only what
   * changed since the last frame.
   */
  fun invoke(scope: AnimationScope<*, *>) {
    when (classId) {
      26 -> {
        val lastCentroid = (field as RawTransformation).lastCentroid
        val packedValue = (scope.value as Offset).packedValue
        val previous = viewTreeObserver as Ref.LongRef
        // For example, a previous offset of (10,0) and a current offset of (25,0) give a pan of
        // (15,0). Mask 5 makes the helper ignore the zoom argument and use 1.0.
        val pan = Offset.minus_MK_Hz9U(packedValue, previous.element)
        ViewSizeResolverHelpers.`transformBy_0DeBYlg$default`(preDrawListener as `DefaultTransformableState$transformScope$1`,
          0.0f, pan, lastCentroid, 5)
        previous.element = (scope.value as Offset).packedValue
      }
      else -> {
        val lastCentroid = (field as RawTransformation).lastCentroid
        val previous = viewTreeObserver as Ref.FloatRef
        // Zoom is the ratio of the current value to the previous one, so previous 2.0 and current
        // 3.0 give 1.5. A previous value of 0 gives 1.0, which avoids dividing by zero. Mask 6
        // makes the helper use a zero pan.
        val zoom = if (previous.element == 0.0f) 1.0f else (scope.value as Number).toFloat() / previous.element
        ViewSizeResolverHelpers.`transformBy_0DeBYlg$default`(preDrawListener as `DefaultTransformableState$transformScope$1`,
          zoom, 0L, lastCentroid, 6)
        previous.element = (scope.value as Number).toFloat()
      }
    }
  }

  /**
   * Both branches set alpha, equal x and y scale, and transform origin from captured states. Alpha
   * and origin come from different captures in case 3 and case 14.
   */
  fun invoke(scope: ReusableGraphicsLayerScope) {
    when (classId) {
      3 -> {
        scope.alpha = ((field as State<Any?>).value as Number).toFloat()
        val scale = viewTreeObserver as State<Any?>
        scope.scaleX = (scale.value as Number).toFloat()
        scope.scaleY = (scale.value as Number).toFloat()
        scope.transformOrigin = ((preDrawListener as State<Any?>).value as TransformOrigin).packedValue
      }
      else -> {
        val scale = viewTreeObserver as State<Any?>
        scope.scaleX = (scale.value as Number).toFloat()
        scope.scaleY = (scale.value as Number).toFloat()
        scope.alpha = ((preDrawListener as State<Any?>).value as Number).toFloat()
        scope.transformOrigin = ((field as MutableState<Any?>).value as TransformOrigin).packedValue
      }
    }
  }

  fun invoke(throwable: Throwable?) {
    when (classId) {
      0 -> {
        val resolver = field as RealViewSizeResolver<*>
        val observer = viewTreeObserver as ViewTreeObserver
        val listener = preDrawListener as `ViewSizeResolver$size$3$preDrawListener$1`
        // A ViewTreeObserver that is no longer alive throws when used, so the listener is removed
        // through the view's current observer instead.
        if (observer.isAlive) {
          observer.removeOnPreDrawListener(listener)
        } else {
          resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
      }
      17 -> {
        (field as Function1<Throwable?, Any?>).invoke(throwable)
        val actor = viewTreeObserver as SimpleActor<Any?>
        (actor.messageQueue as Channel<Any?>).close(throwable)
        // Hand every message left in the queue to the undelivered-message callback.
        while (true) {
          var message: Any? = (actor.messageQueue as Channel<Any?>).tryReceive_PtdJZtk()
          if (message is ChannelResult.Failed) {
            message = null
          }
          if (message == null) {
            break
          }
          (preDrawListener as Function2<Any?, Throwable?, Any?>).invoke(message, throwable)
        }
      }
      24 -> {
        if (field !== BufferedChannelKt.CHANNEL_CLOSED) {
          val onUndeliveredElement = (viewTreeObserver as BufferedChannel<Any?>).onUndeliveredElement
          `_BOUNDARY$$ExternalSyntheticOutline0`.m(preDrawListener)
          throw NullPointerException()
        }
      }
      else -> {
        val onUndeliveredElement = field as Function1<Any?, Any?>
        val context = preDrawListener as CoroutineContext
        // The undelivered-element callback runs on the captured element. An exception it returns
        // is reported through the coroutine exception handler for the captured context rather than
        // thrown here.
        val exception: UncheckedIOException? = UnsignedKt.callUndeliveredElementCatchingException(onUndeliveredElement, viewTreeObserver, null)
        if (exception != null) {
          Okio.handleCoroutineException(context, exception)
        }
      }
    }
  }
}
