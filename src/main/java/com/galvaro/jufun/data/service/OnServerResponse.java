/*
 * Declares an empty class with no fields or methods.
 */
package com.galvaro.jufun.data.service;

public class OnServerResponse {
}
