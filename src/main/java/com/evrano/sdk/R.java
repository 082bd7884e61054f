package com.evrano.sdk;

public final class R {
  private R() {}

  public static final class anim {
    public static int sora_bottom_up = 0x7f01005f;

    public static int sora_top_down = 0x7f010060;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f06002e;

    public static int cora_orange_main = 0x7f06003d;

    public static int sora_grey_f8 = 0x7f060333;

    public static int white = 0x7f060348;

    private color() {}
  }

  public static final class dimen {
    public static int card_common_margin_left = 0x7f070052;

    public static int dp_0 = 0x7f070091;

    public static int dp_0_1 = 0x7f070092;

    public static int dp_0_5 = 0x7f070093;

    public static int dp_1 = 0x7f070094;

    public static int dp_10 = 0x7f070095;

    public static int dp_100 = 0x7f070096;

    public static int dp_101 = 0x7f070097;

    public static int dp_102 = 0x7f070098;

    public static int dp_103 = 0x7f070099;

    public static int dp_104 = 0x7f07009a;

    public static int dp_104_5 = 0x7f07009b;

    public static int dp_105 = 0x7f07009c;

    public static int dp_106 = 0x7f07009d;

    public static int dp_107 = 0x7f07009e;

    public static int dp_108 = 0x7f07009f;

    public static int dp_109 = 0x7f0700a0;

    public static int dp_11 = 0x7f0700a1;

    public static int dp_110 = 0x7f0700a2;

    public static int dp_111 = 0x7f0700a3;

    public static int dp_112 = 0x7f0700a4;

    public static int dp_113 = 0x7f0700a5;

    public static int dp_114 = 0x7f0700a6;

    public static int dp_115 = 0x7f0700a7;

    public static int dp_116 = 0x7f0700a8;

    public static int dp_117 = 0x7f0700a9;

    public static int dp_118 = 0x7f0700aa;

    public static int dp_119 = 0x7f0700ab;

    public static int dp_12 = 0x7f0700ac;

    public static int dp_120 = 0x7f0700ad;

    public static int dp_121 = 0x7f0700ae;

    public static int dp_122 = 0x7f0700af;

    public static int dp_123 = 0x7f0700b0;

    public static int dp_124 = 0x7f0700b1;

    public static int dp_125 = 0x7f0700b2;

    public static int dp_126 = 0x7f0700b3;

    public static int dp_127 = 0x7f0700b4;

    public static int dp_128 = 0x7f0700b5;

    public static int dp_129 = 0x7f0700b6;

    public static int dp_13 = 0x7f0700b7;

    public static int dp_130 = 0x7f0700b8;

    public static int dp_131 = 0x7f0700b9;

    public static int dp_132 = 0x7f0700ba;

    public static int dp_133 = 0x7f0700bb;

    public static int dp_134 = 0x7f0700bc;

    public static int dp_134_5 = 0x7f0700bd;

    public static int dp_135 = 0x7f0700be;

    public static int dp_136 = 0x7f0700bf;

    public static int dp_137 = 0x7f0700c0;

    public static int dp_138 = 0x7f0700c1;

    public static int dp_139 = 0x7f0700c2;

    public static int dp_14 = 0x7f0700c3;

    public static int dp_140 = 0x7f0700c4;

    public static int dp_141 = 0x7f0700c5;

    public static int dp_142 = 0x7f0700c6;

    public static int dp_143 = 0x7f0700c7;

    public static int dp_144 = 0x7f0700c8;

    public static int dp_145 = 0x7f0700c9;

    public static int dp_146 = 0x7f0700ca;

    public static int dp_147 = 0x7f0700cb;

    public static int dp_148 = 0x7f0700cc;

    public static int dp_149 = 0x7f0700cd;

    public static int dp_15 = 0x7f0700ce;

    public static int dp_150 = 0x7f0700cf;

    public static int dp_151 = 0x7f0700d0;

    public static int dp_152 = 0x7f0700d1;

    public static int dp_153 = 0x7f0700d2;

    public static int dp_154 = 0x7f0700d3;

    public static int dp_155 = 0x7f0700d4;

    public static int dp_156 = 0x7f0700d5;

    public static int dp_157 = 0x7f0700d6;

    public static int dp_158 = 0x7f0700d7;

    public static int dp_159 = 0x7f0700d8;

    public static int dp_16 = 0x7f0700d9;

    public static int dp_160 = 0x7f0700da;

    public static int dp_161 = 0x7f0700db;

    public static int dp_162 = 0x7f0700dc;

    public static int dp_163 = 0x7f0700dd;

    public static int dp_164 = 0x7f0700de;

    public static int dp_165 = 0x7f0700df;

    public static int dp_166 = 0x7f0700e0;

    public static int dp_167 = 0x7f0700e1;

    public static int dp_168 = 0x7f0700e2;

    public static int dp_169 = 0x7f0700e3;

    public static int dp_17 = 0x7f0700e4;

    public static int dp_170 = 0x7f0700e5;

    public static int dp_171 = 0x7f0700e6;

    public static int dp_172 = 0x7f0700e7;

    public static int dp_173 = 0x7f0700e8;

    public static int dp_174 = 0x7f0700e9;

    public static int dp_175 = 0x7f0700ea;

    public static int dp_176 = 0x7f0700eb;

    public static int dp_177 = 0x7f0700ec;

    public static int dp_178 = 0x7f0700ed;

    public static int dp_179 = 0x7f0700ee;

    public static int dp_18 = 0x7f0700ef;

    public static int dp_180 = 0x7f0700f0;

    public static int dp_181 = 0x7f0700f1;

    public static int dp_182 = 0x7f0700f2;

    public static int dp_183 = 0x7f0700f3;

    public static int dp_184 = 0x7f0700f4;

    public static int dp_185 = 0x7f0700f5;

    public static int dp_186 = 0x7f0700f6;

    public static int dp_187 = 0x7f0700f7;

    public static int dp_188 = 0x7f0700f8;

    public static int dp_189 = 0x7f0700f9;

    public static int dp_19 = 0x7f0700fa;

    public static int dp_190 = 0x7f0700fb;

    public static int dp_191 = 0x7f0700fc;

    public static int dp_191_25 = 0x7f0700fd;

    public static int dp_192 = 0x7f0700fe;

    public static int dp_193 = 0x7f0700ff;

    public static int dp_194 = 0x7f070100;

    public static int dp_195 = 0x7f070101;

    public static int dp_196 = 0x7f070102;

    public static int dp_197 = 0x7f070103;

    public static int dp_198 = 0x7f070104;

    public static int dp_199 = 0x7f070105;

    public static int dp_1_5 = 0x7f070106;

    public static int dp_2 = 0x7f070107;

    public static int dp_20 = 0x7f070108;

    public static int dp_200 = 0x7f070109;

    public static int dp_201 = 0x7f07010a;

    public static int dp_202 = 0x7f07010b;

    public static int dp_203 = 0x7f07010c;

    public static int dp_204 = 0x7f07010d;

    public static int dp_205 = 0x7f07010e;

    public static int dp_206 = 0x7f07010f;

    public static int dp_207 = 0x7f070110;

    public static int dp_208 = 0x7f070111;

    public static int dp_209 = 0x7f070112;

    public static int dp_21 = 0x7f070113;

    public static int dp_210 = 0x7f070114;

    public static int dp_211 = 0x7f070115;

    public static int dp_212 = 0x7f070116;

    public static int dp_213 = 0x7f070117;

    public static int dp_214 = 0x7f070118;

    public static int dp_215 = 0x7f070119;

    public static int dp_216 = 0x7f07011a;

    public static int dp_217 = 0x7f07011b;

    public static int dp_218 = 0x7f07011c;

    public static int dp_219 = 0x7f07011d;

    public static int dp_22 = 0x7f07011e;

    public static int dp_220 = 0x7f07011f;

    public static int dp_221 = 0x7f070120;

    public static int dp_222 = 0x7f070121;

    public static int dp_223 = 0x7f070122;

    public static int dp_224 = 0x7f070123;

    public static int dp_225 = 0x7f070124;

    public static int dp_226 = 0x7f070125;

    public static int dp_227 = 0x7f070126;

    public static int dp_228 = 0x7f070127;

    public static int dp_229 = 0x7f070128;

    public static int dp_23 = 0x7f070129;

    public static int dp_230 = 0x7f07012a;

    public static int dp_231 = 0x7f07012b;

    public static int dp_232 = 0x7f07012c;

    public static int dp_233 = 0x7f07012d;

    public static int dp_234 = 0x7f07012e;

    public static int dp_235 = 0x7f07012f;

    public static int dp_236 = 0x7f070130;

    public static int dp_237 = 0x7f070131;

    public static int dp_238 = 0x7f070132;

    public static int dp_239 = 0x7f070133;

    public static int dp_24 = 0x7f070134;

    public static int dp_240 = 0x7f070135;

    public static int dp_241 = 0x7f070136;

    public static int dp_242 = 0x7f070137;

    public static int dp_243 = 0x7f070138;

    public static int dp_244 = 0x7f070139;

    public static int dp_245 = 0x7f07013a;

    public static int dp_246 = 0x7f07013b;

    public static int dp_247 = 0x7f07013c;

    public static int dp_248 = 0x7f07013d;

    public static int dp_249 = 0x7f07013e;

    public static int dp_25 = 0x7f07013f;

    public static int dp_250 = 0x7f070140;

    public static int dp_251 = 0x7f070141;

    public static int dp_252 = 0x7f070142;

    public static int dp_253 = 0x7f070143;

    public static int dp_254 = 0x7f070144;

    public static int dp_255 = 0x7f070145;

    public static int dp_256 = 0x7f070146;

    public static int dp_257 = 0x7f070147;

    public static int dp_258 = 0x7f070148;

    public static int dp_259 = 0x7f070149;

    public static int dp_26 = 0x7f07014a;

    public static int dp_260 = 0x7f07014b;

    public static int dp_261 = 0x7f07014c;

    public static int dp_262 = 0x7f07014d;

    public static int dp_263 = 0x7f07014e;

    public static int dp_264 = 0x7f07014f;

    public static int dp_265 = 0x7f070150;

    public static int dp_266 = 0x7f070151;

    public static int dp_267 = 0x7f070152;

    public static int dp_268 = 0x7f070153;

    public static int dp_269 = 0x7f070154;

    public static int dp_27 = 0x7f070155;

    public static int dp_270 = 0x7f070156;

    public static int dp_271 = 0x7f070157;

    public static int dp_272 = 0x7f070158;

    public static int dp_273 = 0x7f070159;

    public static int dp_274 = 0x7f07015a;

    public static int dp_275 = 0x7f07015b;

    public static int dp_276 = 0x7f07015c;

    public static int dp_277 = 0x7f07015d;

    public static int dp_278 = 0x7f07015e;

    public static int dp_279 = 0x7f07015f;

    public static int dp_28 = 0x7f070160;

    public static int dp_280 = 0x7f070161;

    public static int dp_281 = 0x7f070162;

    public static int dp_282 = 0x7f070163;

    public static int dp_283 = 0x7f070164;

    public static int dp_284 = 0x7f070165;

    public static int dp_285 = 0x7f070166;

    public static int dp_286 = 0x7f070167;

    public static int dp_287 = 0x7f070168;

    public static int dp_288 = 0x7f070169;

    public static int dp_289 = 0x7f07016a;

    public static int dp_29 = 0x7f07016b;

    public static int dp_290 = 0x7f07016c;

    public static int dp_291 = 0x7f07016d;

    public static int dp_292 = 0x7f07016e;

    public static int dp_293 = 0x7f07016f;

    public static int dp_294 = 0x7f070170;

    public static int dp_295 = 0x7f070171;

    public static int dp_296 = 0x7f070172;

    public static int dp_297 = 0x7f070173;

    public static int dp_298 = 0x7f070174;

    public static int dp_299 = 0x7f070175;

    public static int dp_2_5 = 0x7f070176;

    public static int dp_3 = 0x7f070177;

    public static int dp_30 = 0x7f070178;

    public static int dp_300 = 0x7f070179;

    public static int dp_301 = 0x7f07017a;

    public static int dp_302 = 0x7f07017b;

    public static int dp_303 = 0x7f07017c;

    public static int dp_304 = 0x7f07017d;

    public static int dp_305 = 0x7f07017e;

    public static int dp_306 = 0x7f07017f;

    public static int dp_307 = 0x7f070180;

    public static int dp_308 = 0x7f070181;

    public static int dp_309 = 0x7f070182;

    public static int dp_31 = 0x7f070183;

    public static int dp_310 = 0x7f070184;

    public static int dp_311 = 0x7f070185;

    public static int dp_312 = 0x7f070186;

    public static int dp_313 = 0x7f070187;

    public static int dp_314 = 0x7f070188;

    public static int dp_315 = 0x7f070189;

    public static int dp_316 = 0x7f07018a;

    public static int dp_317 = 0x7f07018b;

    public static int dp_318 = 0x7f07018c;

    public static int dp_319 = 0x7f07018d;

    public static int dp_32 = 0x7f07018e;

    public static int dp_320 = 0x7f07018f;

    public static int dp_321 = 0x7f070190;

    public static int dp_322 = 0x7f070191;

    public static int dp_323 = 0x7f070192;

    public static int dp_324 = 0x7f070193;

    public static int dp_325 = 0x7f070194;

    public static int dp_326 = 0x7f070195;

    public static int dp_327 = 0x7f070196;

    public static int dp_328 = 0x7f070197;

    public static int dp_329 = 0x7f070198;

    public static int dp_33 = 0x7f070199;

    public static int dp_330 = 0x7f07019a;

    public static int dp_331 = 0x7f07019b;

    public static int dp_332 = 0x7f07019c;

    public static int dp_333 = 0x7f07019d;

    public static int dp_334 = 0x7f07019e;

    public static int dp_335 = 0x7f07019f;

    public static int dp_336 = 0x7f0701a0;

    public static int dp_337 = 0x7f0701a1;

    public static int dp_338 = 0x7f0701a2;

    public static int dp_339 = 0x7f0701a3;

    public static int dp_34 = 0x7f0701a4;

    public static int dp_340 = 0x7f0701a5;

    public static int dp_341 = 0x7f0701a6;

    public static int dp_342 = 0x7f0701a7;

    public static int dp_343 = 0x7f0701a8;

    public static int dp_344 = 0x7f0701a9;

    public static int dp_345 = 0x7f0701aa;

    public static int dp_346 = 0x7f0701ab;

    public static int dp_347 = 0x7f0701ac;

    public static int dp_348 = 0x7f0701ad;

    public static int dp_349 = 0x7f0701ae;

    public static int dp_35 = 0x7f0701af;

    public static int dp_350 = 0x7f0701b0;

    public static int dp_351 = 0x7f0701b1;

    public static int dp_352 = 0x7f0701b2;

    public static int dp_353 = 0x7f0701b3;

    public static int dp_354 = 0x7f0701b4;

    public static int dp_355 = 0x7f0701b5;

    public static int dp_356 = 0x7f0701b6;

    public static int dp_357 = 0x7f0701b7;

    public static int dp_358 = 0x7f0701b8;

    public static int dp_359 = 0x7f0701b9;

    public static int dp_36 = 0x7f0701ba;

    public static int dp_360 = 0x7f0701bb;

    public static int dp_365 = 0x7f0701bc;

    public static int dp_37 = 0x7f0701bd;

    public static int dp_370 = 0x7f0701be;

    public static int dp_38 = 0x7f0701bf;

    public static int dp_39 = 0x7f0701c0;

    public static int dp_3_5 = 0x7f0701c1;

    public static int dp_4 = 0x7f0701c2;

    public static int dp_40 = 0x7f0701c3;

    public static int dp_400 = 0x7f0701c4;

    public static int dp_41 = 0x7f0701c5;

    public static int dp_410 = 0x7f0701c6;

    public static int dp_42 = 0x7f0701c7;

    public static int dp_422 = 0x7f0701c8;

    public static int dp_43 = 0x7f0701c9;

    public static int dp_44 = 0x7f0701ca;

    public static int dp_45 = 0x7f0701cb;

    public static int dp_46 = 0x7f0701cc;

    public static int dp_47 = 0x7f0701cd;

    public static int dp_472 = 0x7f0701ce;

    public static int dp_48 = 0x7f0701cf;

    public static int dp_49 = 0x7f0701d0;

    public static int dp_4_5 = 0x7f0701d1;

    public static int dp_5 = 0x7f0701d2;

    public static int dp_50 = 0x7f0701d3;

    public static int dp_500 = 0x7f0701d4;

    public static int dp_51 = 0x7f0701d5;

    public static int dp_52 = 0x7f0701d6;

    public static int dp_53 = 0x7f0701d7;

    public static int dp_54 = 0x7f0701d8;

    public static int dp_55 = 0x7f0701d9;

    public static int dp_56 = 0x7f0701da;

    public static int dp_57 = 0x7f0701db;

    public static int dp_58 = 0x7f0701dc;

    public static int dp_59 = 0x7f0701dd;

    public static int dp_6 = 0x7f0701de;

    public static int dp_60 = 0x7f0701df;

    public static int dp_600 = 0x7f0701e0;

    public static int dp_61 = 0x7f0701e1;

    public static int dp_62 = 0x7f0701e2;

    public static int dp_63 = 0x7f0701e3;

    public static int dp_64 = 0x7f0701e4;

    public static int dp_640 = 0x7f0701e5;

    public static int dp_65 = 0x7f0701e6;

    public static int dp_66 = 0x7f0701e7;

    public static int dp_67 = 0x7f0701e8;

    public static int dp_68 = 0x7f0701e9;

    public static int dp_69 = 0x7f0701ea;

    public static int dp_7 = 0x7f0701eb;

    public static int dp_70 = 0x7f0701ec;

    public static int dp_71 = 0x7f0701ed;

    public static int dp_72 = 0x7f0701ee;

    public static int dp_720 = 0x7f0701ef;

    public static int dp_73 = 0x7f0701f0;

    public static int dp_74 = 0x7f0701f1;

    public static int dp_75 = 0x7f0701f2;

    public static int dp_76 = 0x7f0701f3;

    public static int dp_77 = 0x7f0701f4;

    public static int dp_78 = 0x7f0701f5;

    public static int dp_79 = 0x7f0701f6;

    public static int dp_7_5 = 0x7f0701f7;

    public static int dp_8 = 0x7f0701f8;

    public static int dp_80 = 0x7f0701f9;

    public static int dp_81 = 0x7f0701fa;

    public static int dp_82 = 0x7f0701fb;

    public static int dp_83 = 0x7f0701fc;

    public static int dp_84 = 0x7f0701fd;

    public static int dp_85 = 0x7f0701fe;

    public static int dp_86 = 0x7f0701ff;

    public static int dp_87 = 0x7f070200;

    public static int dp_88 = 0x7f070201;

    public static int dp_89 = 0x7f070202;

    public static int dp_9 = 0x7f070203;

    public static int dp_90 = 0x7f070204;

    public static int dp_91 = 0x7f070205;

    public static int dp_92 = 0x7f070206;

    public static int dp_93 = 0x7f070207;

    public static int dp_94 = 0x7f070208;

    public static int dp_95 = 0x7f070209;

    public static int dp_96 = 0x7f07020a;

    public static int dp_97 = 0x7f07020b;

    public static int dp_98 = 0x7f07020c;

    public static int dp_99 = 0x7f07020d;

    public static int dp_m_1 = 0x7f07020e;

    public static int dp_m_10 = 0x7f07020f;

    public static int dp_m_12 = 0x7f070210;

    public static int dp_m_2 = 0x7f070211;

    public static int dp_m_20 = 0x7f070212;

    public static int dp_m_30 = 0x7f070213;

    public static int dp_m_5 = 0x7f070214;

    public static int dp_m_60 = 0x7f070215;

    public static int dp_m_8 = 0x7f070216;

    public static int sp_10 = 0x7f07058e;

    public static int sp_11 = 0x7f07058f;

    public static int sp_12 = 0x7f070590;

    public static int sp_13 = 0x7f070591;

    public static int sp_14 = 0x7f070592;

    public static int sp_15 = 0x7f070593;

    public static int sp_16 = 0x7f070594;

    public static int sp_17 = 0x7f070595;

    public static int sp_18 = 0x7f070596;

    public static int sp_19 = 0x7f070597;

    public static int sp_20 = 0x7f070598;

    public static int sp_21 = 0x7f070599;

    public static int sp_22 = 0x7f07059a;

    public static int sp_23 = 0x7f07059b;

    public static int sp_24 = 0x7f07059c;

    public static int sp_25 = 0x7f07059d;

    public static int sp_28 = 0x7f07059e;

    public static int sp_30 = 0x7f07059f;

    public static int sp_32 = 0x7f0705a0;

    public static int sp_34 = 0x7f0705a1;

    public static int sp_36 = 0x7f0705a2;

    public static int sp_38 = 0x7f0705a3;

    public static int sp_40 = 0x7f0705a4;

    public static int sp_42 = 0x7f0705a5;

    public static int sp_48 = 0x7f0705a6;

    public static int sp_6 = 0x7f0705a7;

    public static int sp_7 = 0x7f0705a8;

    public static int sp_8 = 0x7f0705a9;

    public static int sp_9 = 0x7f0705aa;

    private dimen() {}
  }

  public static final class drawable {
    public static int sora_account_icon = 0x7f080230;

    public static int sora_check_box_check = 0x7f080231;

    public static int sora_check_box_uncheck = 0x7f080232;

    public static int sora_code_icon = 0x7f080233;

    public static int sora_id_card = 0x7f080234;

    public static int sora_password_icon = 0x7f080235;

    public static int sora_phone_login_icon = 0x7f080236;

    public static int sora_return_icon = 0x7f080237;

    public static int sora_selector_grey_f8_16_bg = 0x7f080238;

    public static int sora_selector_orange_ff8c00_16_bg = 0x7f080239;

    public static int sora_shape_black_border_8_bg = 0x7f08023a;

    public static int sora_shape_grey_f8_20_bg = 0x7f08023b;

    public static int sora_tap_tap_login_icon = 0x7f08023c;

    public static int sora_test_game_icon = 0x7f08023d;

    public static int sora_visitor_login_icon = 0x7f08023e;

    private drawable() {}
  }

  public static final class id {
    public static int agreementFgAgree = 0x7f090047;

    public static int agreementFgAgreement = 0x7f090048;

    public static int agreementFgExit = 0x7f090049;

    public static int emailModifyPwdFgCancelBtn = 0x7f090190;

    public static int emailModifyPwdFgCodeInput = 0x7f090191;

    public static int emailModifyPwdFgConfirmBtn = 0x7f090192;

    public static int emailModifyPwdFgEmailInput = 0x7f090193;

    public static int emailModifyPwdFgGetCode = 0x7f090194;

    public static int emailModifyPwdFgLogo = 0x7f090195;

    public static int emailModifyPwdFgNewPwdInput = 0x7f090196;

    public static int homeAcContent = 0x7f0901c5;

    public static int loginChannelItemIcon = 0x7f090480;

    public static int loginFgClose = 0x7f090481;

    public static int loginFgEmailInput = 0x7f090482;

    public static int loginFgIcon = 0x7f090483;

    public static int loginFgInfoLayout = 0x7f090484;

    public static int loginFgLoginBtn = 0x7f090485;

    public static int loginFgModifyPwd = 0x7f090486;

    public static int loginFgPasswordInput = 0x7f090487;

    public static int loginFgRegister = 0x7f090488;

    public static int modifyPwdFgAccount = 0x7f0904a7;

    public static int modifyPwdFgCancelBtn = 0x7f0904a8;

    public static int modifyPwdFgConfirmBtn = 0x7f0904a9;

    public static int modifyPwdFgEmailModify = 0x7f0904aa;

    public static int modifyPwdFgLogo = 0x7f0904ab;

    public static int modifyPwdFgNewPwd = 0x7f0904ac;

    public static int modifyPwdFgOldPwd = 0x7f0904ad;

    public static int payFgCancelBtn = 0x7f0904fe;

    public static int payFgGoodsCount = 0x7f0904ff;

    public static int payFgGoodsCountTag = 0x7f090500;

    public static int payFgGoodsDesc = 0x7f090501;

    public static int payFgGoodsDescTag = 0x7f090502;

    public static int payFgGoodsName = 0x7f090503;

    public static int payFgGoodsNameTag = 0x7f090504;

    public static int payFgGoodsOrderId = 0x7f090505;

    public static int payFgGoodsOrderIdTag = 0x7f090506;

    public static int payFgGoodsPaymentMethodTag = 0x7f090507;

    public static int payFgGoodsPrice = 0x7f090508;

    public static int payFgGoodsPriceTag = 0x7f090509;

    public static int payFgGoodsTime = 0x7f09050a;

    public static int payFgGoodsTimeTag = 0x7f09050b;

    public static int payFgPaymentBtn = 0x7f09050c;

    public static int payFgPaymentMethodListView = 0x7f09050d;

    public static int payFgTitle = 0x7f09050e;

    public static int payMethodItemCard = 0x7f09050f;

    public static int payMethodItemIcon = 0x7f090510;

    public static int payMethodItemName = 0x7f090511;

    public static int phoneFgAgreementLayout = 0x7f090515;

    public static int phoneFgCheckBox = 0x7f090516;

    public static int phoneFgClose = 0x7f090517;

    public static int phoneFgGetCode = 0x7f090518;

    public static int phoneFgInputLayout = 0x7f090519;

    public static int phoneFgLoginBtn = 0x7f09051a;

    public static int phoneFgLoginChannelView = 0x7f09051b;

    public static int phoneFgLogo = 0x7f09051c;

    public static int phoneFgOtherLoginLayout = 0x7f09051d;

    public static int phoneFgPasswordInput = 0x7f09051e;

    public static int phoneFgPhoneInput = 0x7f09051f;

    public static int phoneFgPrivacyPolicy = 0x7f090520;

    public static int phoneFgUserAgreement = 0x7f090521;

    public static int realNameAuthFgIdCardInput = 0x7f09052c;

    public static int realNameAuthFgLogo = 0x7f09052d;

    public static int realNameAuthFgNameInput = 0x7f09052e;

    public static int realNameAuthFgSubmit = 0x7f09052f;

    public static int realNameAuthFgTips = 0x7f090530;

    public static int registerFgAccountInput = 0x7f090532;

    public static int registerFgClose = 0x7f090533;

    public static int registerFgLogo = 0x7f090534;

    public static int registerFgPasswordInput = 0x7f090535;

    public static int registerFgRegAndLoginBtn = 0x7f090536;

    public static int registerFgRegisterBtn = 0x7f090537;

    public static int soraLogoFgIcon = 0x7f09056c;

    public static int soraSplashAcContent = 0x7f09056d;

    public static int webDlgClose = 0x7f0905ee;

    public static int webDlgOkBtn = 0x7f0905ef;

    public static int webDlgTitle = 0x7f0905f0;

    public static int webDlgWebView = 0x7f0905f1;

    private id() {}
  }

  public static final class layout {
    public static int sora_activity_home = 0x7f0c0182;

    public static int sora_activity_splash = 0x7f0c0183;

    public static int sora_dialog_loading = 0x7f0c0184;

    public static int sora_dialog_web = 0x7f0c0185;

    public static int sora_fragment_agreement = 0x7f0c0186;

    public static int sora_fragment_email_modify_pwd = 0x7f0c0187;

    public static int sora_fragment_login = 0x7f0c0188;

    public static int sora_fragment_logo = 0x7f0c0189;

    public static int sora_fragment_modify_pwd = 0x7f0c018a;

    public static int sora_fragment_pay = 0x7f0c018b;

    public static int sora_fragment_phone = 0x7f0c018c;

    public static int sora_fragment_real_name_auth = 0x7f0c018d;

    public static int sora_fragment_register = 0x7f0c018e;

    public static int sora_item_login_channel_layout = 0x7f0c018f;

    public static int sora_item_pay_method_layout = 0x7f0c0190;

    private layout() {}
  }

  public static final class string {
    public static int sora_account = 0x7f110144;

    public static int sora_account_can_not_empty = 0x7f110145;

    public static int sora_account_pwd_rule = 0x7f110146;

    public static int sora_agree = 0x7f110147;

    public static int sora_and = 0x7f110148;

    public static int sora_cancel = 0x7f110149;

    public static int sora_click_register = 0x7f11014a;

    public static int sora_confirm = 0x7f11014b;

    public static int sora_created_time = 0x7f11014c;

    public static int sora_email = 0x7f11014d;

    public static int sora_email_can_not_empty = 0x7f11014e;

    public static int sora_email_modify_pwd = 0x7f11014f;

    public static int sora_exit = 0x7f110150;

    public static int sora_get_code = 0x7f110151;

    public static int sora_get_code_success = 0x7f110152;

    public static int sora_goods_count = 0x7f110153;

    public static int sora_goods_desc = 0x7f110154;

    public static int sora_goods_name = 0x7f110155;

    public static int sora_loading = 0x7f110156;

    public static int sora_login = 0x7f110157;

    public static int sora_login_cancel = 0x7f110158;

    public static int sora_login_failed_retry = 0x7f110159;

    public static int sora_login_success = 0x7f11015a;

    public static int sora_modify_pwd = 0x7f11015b;

    public static int sora_modify_pwd_success = 0x7f11015c;

    public static int sora_not_have_account = 0x7f11015d;

    public static int sora_order_id = 0x7f11015e;

    public static int sora_other_login_method = 0x7f11015f;

    public static int sora_password = 0x7f110160;

    public static int sora_password_again = 0x7f110161;

    public static int sora_pay_cancel = 0x7f110162;

    public static int sora_pay_center = 0x7f110163;

    public static int sora_payment = 0x7f110164;

    public static int sora_payment_method = 0x7f110165;

    public static int sora_please_agree_protocol = 0x7f110166;

    public static int sora_please_confirm_pwd = 0x7f110167;

    public static int sora_please_input_account = 0x7f110168;

    public static int sora_please_input_account_email = 0x7f110169;

    public static int sora_please_input_code = 0x7f11016a;

    public static int sora_please_input_correct_id_card_and_name = 0x7f11016b;

    public static int sora_please_input_correct_password = 0x7f11016c;

    public static int sora_please_input_correct_tel = 0x7f11016d;

    public static int sora_please_input_email = 0x7f11016e;

    public static int sora_please_input_id_card = 0x7f11016f;

    public static int sora_please_input_name = 0x7f110170;

    public static int sora_please_input_new_pwd = 0x7f110171;

    public static int sora_please_input_old_pwd = 0x7f110172;

    public static int sora_please_input_phone = 0x7f110173;

    public static int sora_please_input_pwd = 0x7f110174;

    public static int sora_please_sdk_init_complete = 0x7f110175;

    public static int sora_price = 0x7f110176;

    public static int sora_privacy_policy_book = 0x7f110177;

    public static int sora_read_and_agree = 0x7f11017a;

    public static int sora_real_name_auth_tips = 0x7f11017b;

    public static int sora_register = 0x7f11017c;

    public static int sora_register_account = 0x7f11017d;

    public static int sora_register_and_login = 0x7f11017e;

    public static int sora_register_success = 0x7f11017f;

    public static int sora_s_format = 0x7f110180;

    public static int sora_sora_can_not_empty = 0x7f110181;

    public static int sora_splash_agreement_content_format = 0x7f110182;

    public static int sora_twice_password_different = 0x7f110183;

    public static int sora_user_agreement_book = 0x7f110184;

    private string() {}
  }

  public static final class style {
    public static int Sora_Theme_Transparent = 0x7f1201a6;

    public static int sora_custom_dialog = 0x7f120496;

    private style() {}
  }
}
