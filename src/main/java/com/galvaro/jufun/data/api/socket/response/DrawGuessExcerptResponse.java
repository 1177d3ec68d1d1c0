/*
 * Reuses every field and accessor of ExcerptResponse unchanged, giving the draw-and-guess stroke
 * message its own type.
 */
package com.galvaro.jufun.data.api.socket.response;

public class DrawGuessExcerptResponse extends ExcerptResponse {

    private static final long serialVersionUID = 6668277708462628533L;
}
