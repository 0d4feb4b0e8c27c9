/*
 * Builds fourteen composable lambdas once, on first access to the object, each wrapping one
 * MenusLambda1 block so menu code can reuse the same instance on every composition. Each call
 * passes a distinct integer key and tracked set to false.
 */
package com.valvanix.hubs.ui.screens.main

import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the menus
internal object `ComposableSingletons$MenusKt` {
    /**
     * JvmField exposes each value as a static field of the object, read directly with no getter.
     */
    @JvmField
    internal val lambda_1 = composableLambdaInstance(-390367062, false, MenusLambda1.INSTANCE)

    /**
     * The suffixes do not line up: lambda_10 wraps INSTANCE3 and lambda_2 wraps INSTANCE8, so look
     * up a block by its field, not by its number.
     */
    @JvmField
    internal val lambda_10 = composableLambdaInstance(1489441181, false, MenusLambda1.INSTANCE3)

    @JvmField
    internal val lambda_11 = composableLambdaInstance(-1043577708, false, MenusLambda1.INSTANCE4)

    @JvmField
    internal val lambda_12 = composableLambdaInstance(1165546773, false, MenusLambda1.INSTANCE5)

    @JvmField
    internal val lambda_13 = composableLambdaInstance(-920296042, false, MenusLambda1.INSTANCE6)

    @JvmField
    internal val lambda_14 = composableLambdaInstance(1288828439, false, MenusLambda1.INSTANCE7)

    @JvmField
    internal val lambda_2 = composableLambdaInstance(1417906697, false, MenusLambda1.INSTANCE8)

    @JvmField
    internal val lambda_3 = composableLambdaInstance(-1068786840, false, MenusLambda1.INSTANCE9)

    @JvmField
    internal val lambda_4 = composableLambdaInstance(739486919, false, MenusLambda1.INSTANCE10)

    @JvmField
    internal val lambda_5 = composableLambdaInstance(-1747206618, false, MenusLambda1.INSTANCE11)

    @JvmField
    internal val lambda_6 = composableLambdaInstance(61067141, false, MenusLambda1.INSTANCE12)

    @JvmField
    internal val lambda_7 = composableLambdaInstance(1869340900, false, MenusLambda1.INSTANCE13)

    @JvmField
    internal val lambda_8 = composableLambdaInstance(-617352637, false, MenusLambda1.INSTANCE14)

    /**
     * Fields sit in text order of their names, which is why lambda_9 comes last.
     */
    @JvmField
    internal val lambda_9 = composableLambdaInstance(887592294, false, MenusLambda1.INSTANCE15)
}
