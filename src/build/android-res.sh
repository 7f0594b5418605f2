#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aars/main (compile scope) and target/aars/test (test scope).
#   1. unpacks every AAR to target/aar/<main|test>/<name>/
#   2. puts each AAR's classes.jar (and libs/*.jar) on the class path: main ones unpacked into
#      target/classes, test ones into target/test-classes
#   3. runs aapt (v1) over the app's res + every main AAR's res: R.java for the app and each
#      library package with resources (--extra-packages) into target/generated-sources/r,
#      and the binary resources to target/resources.ap_ (read by Robolectric via test_config)
# usage: android-res.sh <project.basedir> <project.build.directory> <framework-res.apk>
set -euo pipefail
BASE=$1 T=$2 FRAMEWORK=$3
MAIN=$BASE/src/main

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

unzip_to() { # <archive> <dir>: unzip if present, else the JDK's jar tool (always there)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$1")"); fi
}

unpack() { # <main|test> <class output dir>
  local kind=$1 out=$2 aar d j
  rm -rf "$T/aar/$kind"; mkdir -p "$T/aar/$kind" "$out"
  for aar in "$T/aars/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    d=$T/aar/$kind/$(basename "$aar" .aar)
    unzip_to "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip_to "$j" "$d/classes"; fi
    done
    rm -rf "$d/classes/META-INF"
    if [ -d "$d/classes" ]; then cp -R "$d/classes/." "$out/"; fi
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# aapt v1 rejects <attr format=".." name="android:x"/> inside <declare-styleable> (constraintlayout 2.x):
# "Attribute "android:alpha" has already been defined". The format is redundant there: drop it.
for f in "$T"/aar/main/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  grep -q '<attr [^>]*name="android:[^"]*"[^>]*format=\|<attr format="[^"]*" name="android:' "$f" || continue
  sed -i -E 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g; s/<attr (name="android:[^"]*") format="[^"]*"/<attr \1/g' "$f"
done

RES=() PKGS=()
for d in "$T"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # library has resources (or uses its dependencies'): needs its own R class
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=()
[ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"

aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -S "$MAIN/res" "${RES[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
