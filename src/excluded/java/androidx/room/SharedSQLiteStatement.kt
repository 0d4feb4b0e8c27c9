/*
 * Hands out compiled SQLite statements, reusing one lazily compiled shared statement while it is
 * free and compiling a fresh one while it is taken; when built from a Context it instead caches
 * menu item wrappers. The chosen constructor decides what lock holds, so the statement methods
 * need the RoomDatabase constructor and getMenuItemWrapper needs the Context one. Each acquire
 * should be paired with release so the shared statement becomes free again.
 */
package androidx.room

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

public abstract class SharedSQLiteStatement {
    public val database: Any

    // AtomicBoolean guarding the shared statement, or a SimpleArrayMap of menu item wrappers
    public var lock: Any? = null

    public var stmtDelegate: Lazy<Any?>? = null

    public constructor(database: Context) {
        this.database = database
    }

    public constructor(database: RoomDatabase) {
        this.database = database
        this.lock = AtomicBoolean(false)
        this.stmtDelegate = lazy(`SharedSQLiteStatement$stmt$2`(0, this))
    }

    public fun acquire(): SupportSQLiteStatement {
        (this.database as RoomDatabase).assertNotMainThread()
        // compareAndSet lets one caller at a time claim the shared statement; every other caller
        // meanwhile gets its own newly compiled statement.
        return if ((this.lock as AtomicBoolean).compareAndSet(
                false,
                true
            )
        ) this.stmtDelegate!!.value as SupportSQLiteStatement else this.createNewStatement()
    }

    public abstract fun createQuery(): String

    public fun createNewStatement(): SupportSQLiteStatement {
        val sql = this.createQuery()
        val database = this.database as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(sql)
    }

    public fun release(statement: SupportSQLiteStatement) {
        // Compared by identity, so only the shared statement clears the flag; releasing a
        // separately compiled statement does nothing.
        if (statement === this.stmtDelegate!!.value as SupportSQLiteStatement) {
            (this.lock as AtomicBoolean).set(false)
        }
    }

    public fun getMenuItemWrapper(item: MenuItem): MenuItem {
        if (item !is SupportMenuItem) {
            return item
        }
        val supportItem = item
        if (this.lock == null) {
            this.lock = SimpleArrayMap<SupportMenuItem, MenuItem>()
        }
        @Suppress("UNCHECKED_CAST")
        val mapWrapper = this.lock as SimpleArrayMap<SupportMenuItem, MenuItem>
        // One wrapper per item: later calls with the same SupportMenuItem return the cached
        // wrapper instead of building another.
        var wrapper = mapWrapper.get(supportItem) as MenuItem?
        if (wrapper == null) {
            wrapper = MenuItemWrapperICS(database as Context, supportItem)
            mapWrapper.put(supportItem, wrapper)
        }
        return wrapper
    }
}
