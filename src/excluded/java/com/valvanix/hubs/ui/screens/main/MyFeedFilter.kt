/*
 * Builds twelve composable lambdas once, on first access to the object: eight wrap
 * MainScreenLambda3 blocks and four wrap NewsFilterLambda1 blocks. Every key here is distinct, and
 * each call passes tracked set to false, as in the menu singletons.
 */
package com.valvanix.hubs.ui.screens.main

import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the feed filter
internal object `ComposableSingletons$MyFeedFilterKt` {
    /**
     * lambda_1 to lambda_5 and lambda_10 to lambda_12 take MainScreenLambda3 INSTANCE22 through
     * INSTANCE29 in declaration order, so lambda_10 gets INSTANCE23 and lambda_2 gets INSTANCE26.
     */
    @JvmField
    internal val lambda_1 = composableLambdaInstance(-348518053, false, MainScreenLambda3.INSTANCE22)

    @JvmField
    internal val lambda_10 = composableLambdaInstance(1381286666, false, MainScreenLambda3.INSTANCE23)

    @JvmField
    internal val lambda_11 = composableLambdaInstance(-1691078005, false, MainScreenLambda3.INSTANCE24)

    @JvmField
    internal val lambda_12 = composableLambdaInstance(-468475380, false, MainScreenLambda3.INSTANCE25)

    @JvmField
    internal val lambda_2 = composableLambdaInstance(-917662638, false, MainScreenLambda3.INSTANCE26)

    @JvmField
    internal val lambda_3 = composableLambdaInstance(1650106642, false, MainScreenLambda3.INSTANCE27)

    @JvmField
    internal val lambda_4 = composableLambdaInstance(163007049, false, MainScreenLambda3.INSTANCE28)

    @JvmField
    internal val lambda_5 = composableLambdaInstance(1385609674, false, MainScreenLambda3.INSTANCE29)

    /**
     * lambda_6 to lambda_9 switch to NewsFilterLambda1, taking INSTANCE1 through INSTANCE4 in
     * order.
     */
    @JvmField
    internal val lambda_6 = composableLambdaInstance(-1686754997, false, NewsFilterLambda1.INSTANCE1)

    @JvmField
    internal val lambda_7 = composableLambdaInstance(-464152372, false, NewsFilterLambda1.INSTANCE2)

    @JvmField
    internal val lambda_8 = composableLambdaInstance(758450253, false, NewsFilterLambda1.INSTANCE3)

    @JvmField
    internal val lambda_9 = composableLambdaInstance(-1426581037, false, NewsFilterLambda1.INSTANCE4)
}
