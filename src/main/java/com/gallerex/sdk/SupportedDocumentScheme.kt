/*
 * Describes a document layout: whether two sides are expected, face and MRZ placement, MRZ line
 * count, and alt-prefixed counterparts.
 */
package com.gallerex.sdk

internal data class SupportedDocumentScheme(
  val twoSidesExpected: Boolean,

  val faceOnFront: Boolean? = null,
  val mrzOnFront: Boolean? = null,
  val mrzLines: Int? = null,

  val alttwoSidesExpected: Boolean? = null,
  val altmrzOnFront: Boolean? = null,
  val altmrzLines: Int? = null
)
