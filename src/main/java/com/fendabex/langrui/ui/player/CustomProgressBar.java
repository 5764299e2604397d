/*
 * Declares an empty class with no fields or methods.
 */
package com.fendabex.langrui.ui.player;

public class CustomProgressBar  {
}
