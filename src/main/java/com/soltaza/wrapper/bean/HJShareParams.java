/*
 * Content of a share request; the UC channel offers no sharing, so it carries nothing.
 */
package com.soltaza.wrapper.bean;

public class HJShareParams {
}
