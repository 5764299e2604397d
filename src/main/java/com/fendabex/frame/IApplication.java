package com.fendabex.frame;

/**
 * Marks the Application that hosts the library (MyApplicationL).
 */
public interface IApplication {
}
