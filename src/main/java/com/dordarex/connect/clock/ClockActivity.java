/*
 * Android Activity whose only lifecycle work is to inflate one layout when it is created. The
 * other methods are standalone helpers: they print fixed strings, compare clock readings, build a
 * new Date, throw a wrapped exception or run a ten-step empty loop. The class has no fields, so
 * the helpers share no state and can be called in any order. Nothing in this class calls them.
 */
package com.dordarex.connect.clock;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class ClockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base Activity must run its own onCreate first; skipping this call makes the
        // framework raise an exception once onCreate returns.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the window content; view lookups by id only
        // work after this line.
        setContentView(R.layout.dordarex_com_dordarex_connect_tlqmog6_activity_arqppf5);
    }

    /**
     * Never returns normally: it throws a checked Exception with message "Failed", and the catch
     * rethrows it wrapped, so callers receive a RuntimeException whose getCause() is that
     * Exception.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds, so
     * changing the returned object does not affect later calls.
     */
    Date currentDate1() {
        return new Date();
    }

    /**
     * Takes one reading as start, then compares it against fresh readings, printing exactly one of
     * three lines to standard output.
     */
    void checkTimeFlow1() {
        long start = System.currentTimeMillis();
        // Each comparison calls the clock again, so the two checks may see different values. With
        // start 1000, a first re-read of 1000 is not less; if the second re-read gives 1001 it is
        // not equal either, and the forward message is printed.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args entirely, so any array, including null, gives the same output: one line "Hello"
     * on standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeFlow3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate2() {
        return new Date();
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate3() {
        return new Date();
    }

    
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate4() {
        return new Date();
    }

    
    Date currentDate5() {
        return new Date();
    }

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop1() {
        // The trailing semicolon is an empty statement, so the loop runs ten iterations with no
        // body and no visible effect.
        for (int i = 0; i < 10; i++) ;
    }

    void idleLoop2() {
        for (int i = 0; i < 10; i++) ;
    }

	public static void printHeader(String[] args) {System.out.println("Hello");}
	/**
	 * Same three-way clock comparison as checkTimeFlow1, including the separate clock read for
	 * each branch test.
	 */
	void checkClockAlive() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void checkClockReading() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void checkClockReport() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date provideDate() {return new Date();}
	void throwActivity() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printFlash(String[] args) {System.out.println("Hello");}
	public static void printToast(String[] args) {System.out.println("Hello");}
	Date latestDate() {return new Date();}

	void checkClockSkew() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printOverlay(String[] args) {System.out.println("Hello");}
	public static void printDialog(String[] args) {System.out.println("Hello");}
	/**
	 * Builds no string; it returns a new Date for the current time, the same as provideDate.
	 */
	Date formatDate() {return new Date();}
	void throwUnchecked() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printPopup(String[] args) {System.out.println("Hello");}
	void checkClockDelta() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date pickDate() {return new Date();}
	void throwFromActivity() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void throwFromHandler() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	/**
	 * Does not sleep or block: the empty loop counts i from 0 to 9 and returns at once, like
	 * waitIdle and waitQuiet below.
	 */
	void waitEmpty() {for (int i = 0; i < 10; i++) {}}
	void waitIdle() {for (int i = 0; i < 10; i++) { }}
	void waitQuiet() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
}
