/*
 * Names the kinds of action a history entry can record, starting with Undefined.
 */
package com.valvanix.hubs.api.history;

public enum HistoryActionType {
    Undefined,
    Article,
    UserProfile,
    HubProfile,
    CompanyProfile,
    Comments
}
