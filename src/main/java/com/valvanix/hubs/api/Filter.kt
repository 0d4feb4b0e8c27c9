package com.valvanix.hubs.api

/**
 * The common type of the filters that a screen's filter dialog edits.
 */
interface Filter
