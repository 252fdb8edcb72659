/*
 * Models where a custom image comes from: nothing, a default, a drawable logo, or text given as a
 * string or a string resource. The logo and text variants carry a merged flag, and the two
 * field-free variants are singleton objects. The class variants define value equality by hand, so
 * two instances with equal fields compare equal and hash alike. Instances of different variant
 * types never match, even when their ids and flags coincide.
 */
package com.gallerex.sdk

/**
 * Contains all source specific details of a custom image.
 */
internal sealed class CustomImageSource {
    internal object NoCustomImage : CustomImageSource()

    /**
     * A custom logo given as a drawable resource id.
     */
    internal class DrawableLogo(val customLogoImageResourceId: Int, val merged: Boolean) : CustomImageSource() {
        /**
         * Equal only to another DrawableLogo with the same resource id and merged flag; the
         * identity check skips the field comparisons.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DrawableLogo) {
                return false
            }

            if (customLogoImageResourceId != other.customLogoImageResourceId) return false
            return merged == other.merged
        }

        override fun hashCode(): Int {
            var result = customLogoImageResourceId
            // The result is 31 times the id plus 1 or 0 for the flag, so id 5 with merged true
            // gives 156.
            result = 31 * result + (if (merged) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "DrawableLogo(customLogoImageResourceId=$customLogoImageResourceId, merged=$merged)"
        }
    }

    /**
     * Custom image text, given as a string or as a string resource id.
     */
    internal sealed class CustomImageText(open val merged: Boolean) : CustomImageSource() {
        /**
         * Overrides merged and passes the same value to the parent constructor, so the flag read
         * through either type agrees.
         */
        internal class TextString(val customImageTextString: String, override val merged: Boolean) : CustomImageText(merged) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                // A TextResource never equals a TextString, because this type check fails before
                // any field is compared.
                if (other !is TextString) {
                    return false
                }

                if (customImageTextString != other.customImageTextString) return false
                return merged == other.merged
            }

            override fun hashCode(): Int {
                // Seeds the result with the text's string hash, so equal texts with equal flags
                // hash alike.
                var result = customImageTextString.hashCode()
                result = 31 * result + (if (merged) 1 else 0)
                return result
            }

            override fun toString(): String {
                return "TextString(customImageTextString=$customImageTextString, merged=$merged)"
            }
        }

        internal class TextResource(val customImageTextResourceId: Int, override val merged: Boolean) : CustomImageText(merged) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is TextResource) {
                    return false
                }

                if (customImageTextResourceId != other.customImageTextResourceId) return false
                return merged == other.merged
            }

            override fun hashCode(): Int {
                // Same scheme as DrawableLogo: resource id 7 with merged false hashes to 217.
                var result = customImageTextResourceId
                result = 31 * result + (if (merged) 1 else 0)
                return result
            }

            override fun toString(): String {
                return "TextResource(customImageTextResourceId=$customImageTextResourceId, merged=$merged)"
            }
        }
    }

    /**
     * Has no fields, so it compares by identity like NoCustomImage.
     */
    internal object DefaultCustomImage : CustomImageSource()
}
