// Stand-in for the directions library's RouteException: why no route could be given.
package com.directions.route;

public class RouteException extends Exception {

    public RouteException(String message) {
        super(message);
    }
}
