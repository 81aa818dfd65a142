/*
 * Pairs an optional fitting flag with an optional list of failure-type values.
 */
package com.fennelia.pam.data.planner.objects

data class GenerationMetadata(
    var isPlannerFittingBasedOnMedianMargins: Boolean?,
    var failureTypes: List<GenerationMetadataFailureType>?
)
