package com.calsalin.weather.base;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Works out an arithmetic expression that ends with '=', such as "(12.0)-(8.0)=", with the rules
 * of ExpressionUtils: numbers, + - * /, brackets, and a minus right after '(' for a negative number.
 */
public class ExpressionCalculator {

    /**
     * The value of the expression, or null when it is not a valid one.
     */
    public Double calculate(String expression) {
        String normalized = ExpressionUtils.normalizeExpression(expression);
        if (!ExpressionUtils.isValidExpression(normalized)) {
            return null;
        }
        Deque<Double> numbers = new ArrayDeque<Double>();
        Deque<Character> operators = new ArrayDeque<Character>();
        int i = 0;
        while (i < normalized.length()) {
            char c = normalized.charAt(i);
            if (ExpressionUtils.isDigit(c)) {
                int start = i;
                while (i < normalized.length() && (ExpressionUtils.isDigit(normalized.charAt(i)) || normalized.charAt(i) == '.')) {
                    i++;
                }
                numbers.push(Double.valueOf(normalized.substring(start, i)));
                continue;
            }
            if (c == '(') {
                operators.push(c);
            } else if (c == ')') {
                while (operators.peek() != '(') {
                    apply(numbers, operators.pop());
                }
                operators.pop();
            } else {
                int precedence = (Integer) ExpressionUtils.OPERATOR_PRECEDENCE.get(c);
                while (!operators.isEmpty() && operators.peek() != '('
                        && (Integer) ExpressionUtils.OPERATOR_PRECEDENCE.get(operators.peek()) >= precedence) {
                    apply(numbers, operators.pop());
                }
                if (c != '=') {
                    operators.push(c);
                }
            }
            i++;
        }
        return numbers.pop();
    }

    private static void apply(Deque<Double> numbers, char operator) {
        double right = numbers.pop();
        double left = numbers.pop();
        switch (operator) {
            case '+':
                numbers.push(ExpressionUtils.add(left, right));
                break;
            case '-':
                numbers.push(ExpressionUtils.subtract(left, right));
                break;
            case '*':
                numbers.push(ExpressionUtils.multiply(left, right));
                break;
            default:
                numbers.push(ExpressionUtils.divide(left, right));
                break;
        }
    }
}
