/**
<div><br>
	A complex number: the type of the reflection and transmission coefficients.
	</div>
*/
public class Complex {

	private final double re, im;

	/**
	Creates the number re + j im.
	@param re Real part.
	@param im Imaginary part.
	*/
	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() {
		return re;
	}

	public double Imaginary() {
		return im;
	}

	public double Magnitude() {
		return Math.hypot(re, im);
	}

	public Complex plus(Complex c) {
		return new Complex(re+c.re, im+c.im);
	}

	public Complex minus(Complex c) {
		return new Complex(re-c.re, im-c.im);
	}

	public Complex times(Complex c) {
		return new Complex(re*c.re-im*c.im, re*c.im+im*c.re);
	}

	public Complex times(double factor) {
		return new Complex(re*factor, im*factor);
	}

	public Complex divide(Complex c) {
		double d = c.re*c.re+c.im*c.im;
		return new Complex((re*c.re+im*c.im)/d, (im*c.re-re*c.im)/d);
	}
}
