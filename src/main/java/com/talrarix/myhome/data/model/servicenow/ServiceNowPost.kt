package com.talrarix.myhome.data.model.servicenow

import d.g.a.o

@o(generateAdapter = true)
data class ServiceNowPost(var fields: List<ServiceNowField>)
