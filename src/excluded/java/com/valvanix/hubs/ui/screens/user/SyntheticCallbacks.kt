/*
 * Gathers several Android, Firebase and jsoup callbacks into one class. They cover fragment
 * animator cancellation, transport event store cleanup and batch loading, token request
 * bookkeeping, traced component creation, future completers, a tag filter and a link click. The
 * fields first and second hold whatever each callback works on and are cast where they are used.
 * An instance must therefore be built with the types the invoked method expects, or a
 * ClassCastException follows. Only execute and create read classId.
 */
package com.valvanix.hubs.ui.screens.user

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.LinkAnnotation
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.core.os.CancellationSignal.OnCancelListener
import androidx.fragment.app.SpecialEffectsController.FragmentStateManagerOperation
import androidx.work.DirectExecutor
import androidx.work.`WorkerKt$$ExternalSyntheticLambda1`
import androidx.work.`WorkerKt$$ExternalSyntheticLambda2`
import com.valvanix.hubs.api.user.User.WhoIs.Invite
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.zzw
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.platforminfo.AutoValue_LibraryVersion
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit
import okhttp3.Request.Builder
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator.Tag
import org.jsoup.select.NodeVisitor

// One object serving several callback interfaces; where a method has more than one behaviour, classId selects it
class SyntheticCallbacks(val classId: Int, val first: Any?, val second: Any?) : OnCancelListener,
    Resolver<Any?>, CriticalSection<Any?>, Function<Any?, Any?>, DeferredHandler<Any?>,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, ComponentFactory<Any?>, NodeVisitor {

    /**
     * Matches the casts in attachCompleter: the executor is stored in first and the function in
     * second.
     */
    constructor(service: ExecutorService, function: Function0<*>) : this(2, service, function)

    /**
     * Stores the tag in first and the result collection in second, matching the casts in head.
     */
    constructor(tag: Tag, element: Element, elements: Elements) : this(11, tag, elements)

    /**
     * Ends the animator immediately. The message is logged only when verbose logging is enabled
     * for the FragmentManager tag.
     */
    override fun onCancel() = (first as Animator).end().apply {
        if (Log.isLoggable("FragmentManager", 2))
            Log.v("FragmentManager", "Animator from operation ${second as FragmentStateManagerOperation} has been canceled.")
    }

    /**
     * classId 3 deletes uploaded events. Every other id records dropped events in the client
     * health store. Both branches return null.
     */
    override fun execute(): Any? = when (classId) {
        3 -> {
            val eventStore = (first as Uploader).eventStore as SQLiteEventStore
            val iterable = second as Iterable<AutoValue_PersistedEvent>
            // Skips the statement when there are no events, so no DELETE is built from an empty id
            // list.
            if (iterable.iterator().hasNext())
                eventStore.db.compileStatement("DELETE FROM events WHERE _id in ${SQLiteEventStore.toIdList(iterable)}").execute()
            null
        }

        else -> {
            val uploader = first as Uploader
            // Each map key is a log source and each value an Int count, widened to Long. All
            // entries are recorded with the same reason.
            for (entry in (second as HashMap<*, *>).entries) {
                (uploader.clientHealthMetricsStore as SQLiteEventStore).recordLogEventDropped((entry.value as Int).toLong(), Reason.INVALID_PAYLOD, entry.key as String)
            }
            null
        }
    }

    /**
     * Returns the incoming task unchanged, so a continuation chained after this sees the original
     * result.
     */
    override fun then(task: zzw<Any?>?): Any? = (first as RequestDeduplicator).run {
        val key = second as String
        // The removal runs under the deduplicator's own monitor, so it cannot interleave with
        // other code synchronized on the same instance.
        synchronized(this) {
            (getTokenRequests as ArrayMap<String, *>).remove(key)
            task
        }
    }

    /**
     * The provider goes to the handler in first, then to the one in second. If the first throws,
     * the second is not called.
     */
    override fun handle(provider: Provider<Any?>) = (first as DeferredHandler<Any?>).handle(provider).also {
        (second as DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Whatever the task's outcome, the intent held in second is finished.
     */
    override fun onComplete(task: zzw<Any?>) = (first as EnhancedIntentService).finishTask(second as Intent)

    /**
     * classId 9 builds a library version entry. Any other id creates a component inside a trace
     * section.
     */
    override fun create(builder: Builder): Any? = when (classId) {
        9 -> with(builder[Context::class.java] as Context) {
            // The kind of value is picked by the class id of the object in second. Each case
            // yields an empty string when nothing is available.
            val version = when ((second as `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`).`$r8$classId`) {
                23 -> applicationInfo?.targetSdkVersion?.toString() ?: ""

                // The minSdkVersion field is read only on API 24 and above; older devices yield an
                // empty string.
                24 -> applicationInfo?.let {
                    if (Build.VERSION.SDK_INT >= 24) it.minSdkVersion.toString() else null
                } ?: ""

                25 -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Checks run in this order, so a device reporting both television and watch
                    // features yields "tv". Embedded is tested only on API 26 and above.
                    when {
                        packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                        packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                        packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                        sdkInt >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                        else -> ""
                    }
                }

                else -> packageManager.getInstallerPackageName(packageName)?.let { FirebaseCommonRegistrar.safeValue(it) } ?: ""
            }
            // The entry pairs the library name held in first with the computed version string.
            AutoValue_LibraryVersion(first as String, version)
        }

        else -> with(first as String) {
            val component = second as Component<*>
            try {
                // The section is named by the string in first. The finally block ends it even when
                // the factory throws.
                Trace.beginSection(this)
                component.factory.create(builder)
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Loads one batch of events for a transport context, then attaches each event's stored
     * metadata. Returns the same list with metadata-bearing events replaced.
     */
    override fun apply(sqLiteDatabase: Any?): Any? = (first as SQLiteEventStore).run {
        val db = sqLiteDatabase as SQLiteDatabase
        val loadLimit = config.loadBatchSize
        val transportContext = second as AutoValue_TransportContext
        val list = loadEvents(db, transportContext, loadLimit)
        // Fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            // The context's own priority was loaded first, so it is skipped here.
            if (priority != transportContext.priority) {
                // With a batch size of 200 and 150 events loaded, the next priority may add at
                // most 50. Once the batch is full, the loop stops.
                val remaining = config.loadBatchSize - list.size
                if (remaining <= 0)
                    break
                list.addAll(loadEvents(db, transportContext.withPriority(priority), remaining))
            }
        }
        val metadataMap = HashMap<Long, MutableSet<Metadata>>()
        // For ids 4, 7 and 9 the clause becomes "event_id IN (4,7,9)".
        val idList = StringBuilder("event_id IN (")
        for (i in list.indices) {
            idList.append((list[i] as AutoValue_PersistedEvent).id)
            if (i < list.size - 1)
                idList.append(',')
        }
        val query = db.query("event_metadata", arrayOf(*arrayOf("event_id", "name", "value")), idList.append(')').toString(), null, null, null, null)
        try {
            // Groups metadata rows by event id, one set per event.
            while (query.moveToNext()) {
                metadataMap.getOrPut(query.getLong(0)) { HashSet() }.add(Metadata(query.getString(1), query.getString(2)))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            query.close()
        }

        val transformedEvents = list.listIterator()
        while (transformedEvents.hasNext()) {
            val persistedEvent = transformedEvents.next() as AutoValue_PersistedEvent
            // Events with no metadata rows stay in the list unchanged.
            if (!metadataMap.containsKey(persistedEvent.id))
                continue
            val event = persistedEvent.event
            val metadataBuilder = event.toBuilder()
            persistedEvent.id.also {
                for (metadata in metadataMap[it]!!) {
                    metadataBuilder.addMetadata(metadata.key, metadata.value)
                }
                // Replacing through the iterator keeps each event at its position, with the same
                // id and transport context.
                transformedEvents.set(AutoValue_PersistedEvent(it, persistedEvent.transportContext, metadataBuilder.build()))
            }
        }
        list
    }

    /**
     * The same AtomicBoolean is handed to both the cancellation listener and the task submitted to
     * the executor. Returns Unit as the completer's result.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any {
        val atomicBoolean = AtomicBoolean(false)
        val cancelListener = `WorkerKt$$ExternalSyntheticLambda1`(atomicBoolean, 0)
        val executor = DirectExecutor.INSTANCE
        // With no cancellation future, no listener is added. The listener runs on the thread that
        // completes cancellation.
        completer.cancellationFuture?.addListener(cancelListener, executor)
        (first as ExecutorService).execute(`WorkerKt$$ExternalSyntheticLambda2`(atomicBoolean, completer, second as Function0<*>))
        return Unit
    }

    override fun head(node: Node, depth: Int) {
        when {
            // Adds a node only when it is an Element whose normalized tag name equals the tag's
            // name. Every other node is ignored.
            node is Element && node.tag().normalName() != (first as Tag).tagName || node !is Element -> return
            else -> (second as Elements).add(node as Element?)
        }
    }

    /**
     * Only the opening visit matters, so nothing happens on leaving a node.
     */
    override fun tail(node: Node?, depth: Int) {
    }

    /**
     * Builds a view intent for the inviter's profile page from the inviter's alias. It then starts
     * it through a chooser from the context in second.
     */
    fun onClick(it: LinkAnnotation) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse("https://habr.com/ru/users/" + (first as Invite).inviterAlias))
        // Pinning the package limits which application can resolve the view intent.
        intent.`package` = "com.valvanix.hubs"
        (second as Context).startActivity(Intent.createChooser(intent, null))
    }
}
