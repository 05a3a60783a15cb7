package com.prisavan.module_service.map
