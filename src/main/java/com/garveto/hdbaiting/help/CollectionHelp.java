package com.garveto.hdbaiting.help;

/**
 * The app's name for comlib's CollectionHelp (isEmpty and getSize of lists and arrays, null-safe).
 */
public class CollectionHelp extends com.fendabex.comlib.help.CollectionHelp {
}
