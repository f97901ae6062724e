/*
 * Resolves a numeric status id to the Status constant whose id matches.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.Status
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterStatus : Converter<Int, Status> {

    /**
     * first throws NoSuchElementException when no constant has that id.
     */
    override fun convert(context: MapperyContext, source: Int): Status = Status.values().first { it.id == source }
}
