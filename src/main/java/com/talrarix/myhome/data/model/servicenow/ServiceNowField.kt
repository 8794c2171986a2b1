/*
 * Name-value pair used in a ServiceNow post; FIELD_TYPE groups constant name strings for such
 * fields.
 */
package com.talrarix.myhome.data.model.servicenow

data class ServiceNowField(val name: String, val value: String) {
    class FIELD_TYPE {
        companion object {
            const val DESCRIPTION = "DESCRIPTION"
            const val LDAP = "LDAP"
            const val TARGET_BU = "TARGET_BU"
            const val ISSUE_TYPE = "ISSUE_TYPE"
            const val USER_MAIL = "USER_MAIL"
        }
    }
}
