/*
 * Validates and rewrites simple arithmetic strings built from digits, decimal points, + - * / and
 * parentheses, ending in '='. isValidExpression checks the characters, operator placement and
 * decimal points, then hands bracket matching to hasBalancedParentheses. normalizeExpression
 * inserts an implicit '*' before a '(' that follows a digit or ')', and turns '(-' into '(0-'. The
 * precedence table and the four arithmetic helpers are public statics that nothing in this class
 * reads.
 */
package com.calsalin.weather.base;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ExpressionUtils {

    /**
     * Raw Map type, so callers get Object values and must cast. Higher numbers bind tighter: '*'
     * and '/' rank 2, '+' and '-' rank 1, '=' is lowest at 0 and '(' highest at 3.
     */
    public static final Map OPERATOR_PRECEDENCE = new HashMap<Character, Integer>();
    static
    {
        OPERATOR_PRECEDENCE.put('=', 0);
        OPERATOR_PRECEDENCE.put('-', 1);
        OPERATOR_PRECEDENCE.put('+', 1);
        OPERATOR_PRECEDENCE.put('*', 2);
        OPERATOR_PRECEDENCE.put('/', 2);
        OPERATOR_PRECEDENCE.put('(', 3);
        OPERATOR_PRECEDENCE.put(')', 1);
    }


    /**
     * 字符串是否是合法的数学表达式，目前支持数字加减乘除、括号和小数点，表达式必须以等号结尾
     * 目前暂不支持取模等其他运算
     *
     * 不支持的情况：
     * 1、包含除数字、正负号、*号、/号、括号、小数点外的其他字符
     * 2、不以数字或左括号开头
     * 3、运算符号前面不是数字或右括号（括号内的负号除外）
     * 4、小数点不是在一串数字中间
     * 5、括号不是成对出现
     *
     * @param expression
     * @return
     */
    public static boolean isValidExpression(String expression){
        // 表达式必须以等号结尾，否则返回false
        if('=' != expression.charAt(expression.length()-1))
            return false;
        // A leading '-', '+' or '.' fails here, so "-3+1=" is rejected.
        if(!isDigit(expression.charAt(0)) && expression.charAt(0)!='(') return false;

        // Index 0 was checked above and the final '=' is skipped, so i-1 and i+1 always stay
        // inside the string.
        for(int i=1;i<expression.length()-1;i++){
            char singleCharc = expression.charAt(i);
            // '=' is not an expression char, so an '=' anywhere but the last position fails.
            if(!isExpressionChar(singleCharc))
                return false;
            if(!isDigit(singleCharc)){
                // Each operator needs a digit or ')' before it, so "3*-2=" fails at '-', while
                // "(-2)=" passes through the continue below.
                if(singleCharc == '-' || singleCharc == '+' || singleCharc == '*' || singleCharc == '/' ){
                    //抽取放在括号里的负号
                    if(singleCharc == '-' && expression.charAt(i-1)=='(')
                        continue;
                    if(!isDigit(expression.charAt(i-1))&&expression.charAt(i-1)!=')')
                        return false;
                }
                //验证如果是小数点，这个小数点不能出现在数字范围外
                if(singleCharc == '.' && (!isDigit(expression.charAt(i-1))||!isDigit(expression.charAt(i+1)))){
                    //前面和后面都只能是数字
                    return false;
                }

            }
        }


        //验证左括号，右括号是不是平衡
        return hasBalancedParentheses(expression);
    }

    /**
     * 基本运算符只能是+-*和/以及()，所以如果括号前面是数字，
     * 在运算的规则中默认应该是乘法，所以扫描整个表达式，
     * 如果发现是数字或右括号紧跟左括号，则在中间加入星号，
     * 比如2(3+3)或(2+2)(8+8)
     *
     * 括号内负数问题：如果发现紧跟左括号的负号，则在负号前补0
     *
     * @param expression
     * @return
     */
    public static String normalizeExpression(String expression){
        // Trace: "2(-3)" becomes "2*(0-3)", because the '-' check looks at the original string,
        // where '(' still precedes it.
        StringBuilder sb = new StringBuilder();
        for(int i=0;i < expression.length();i++){
            char currentChar = expression.charAt(i);

            // 2(3+3)+8
            if(i !=0 && currentChar == '(' &&
                    (isDigit(expression.charAt(i-1))||expression.charAt(i-1)==')')){
                // Appends "*(" in place of the '(' itself, which is why the loop continues instead
                // of also appending currentChar.
                sb.append("*(");
                continue;
            }
            //括号内负数问题
            //(-3)
            if(i != 0 && currentChar == '-' && expression.charAt(i-1)=='(')
                sb.append("0-");
            else
                sb.append(currentChar);

        }
        return sb.toString();
    }

    /**
     * 检查表达式的左右括号是否匹配
     * @param expression
     * @return
     */
    public static boolean hasBalancedParentheses(String expression){
        // Used as a stack, but only '(' is ever pushed, so only its size matters.
        LinkedList<Character> stackList = new LinkedList<Character>();
        for(char c : expression.toCharArray())
        {
            if (c == '(')
            {
                stackList.add(c);
            }
            else if (c == ')')
            {
                // A ')' with nothing open fails at once, so ")(" is rejected even though the
                // counts match.
                if (stackList.isEmpty())
                {
                    return false;
                }
                stackList.removeLast();
            }
        }
        return stackList.isEmpty();
    }

    public static boolean isDigit(Character a) {
        return a >= '0' && a <= '9';
    }


    /**
     * Omits '=', which the validator relies on to reject an '=' inside the expression.
     */
    public static boolean isExpressionChar(Character a){
        return ('0'<=a && a<='9') || a == '-' || a == '+'
                || a == '*' || a == '/' || a == '('
                || a == ')' || a == '.';
    }



    public static double add(double num1,double num2){
        return num1+num2;
    }
    public static double subtract(double num1,double num2){
        return num1-num2;
    }
    public static double multiply(double num1,double num2){
        return num1*num2;
    }
    /**
     * Double division, so a zero divisor yields Infinity or NaN rather than throwing.
     */
    public static double divide(double num1,double num2){
        return num1/num2;
    }


}
