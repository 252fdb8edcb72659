// Stand-in for the Kochava consent SDK's DialogNotReadyException (not served by any registry): a
// checked exception for "the consent dialog cannot be shown yet".
package com.kochava.consent.dialog;

public class DialogNotReadyException extends Exception {
}
